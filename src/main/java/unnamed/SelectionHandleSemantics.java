/*
 * Publishes text-selection handle details to semantics. Each invoke reads the current offset from
 * the provider and stores a SelectionHandleInfo under SelectionHandlesKt.a. That info records the
 * start or end handle, its left or right anchor and whether the offset is specified. Because the
 * offset is read at invoke time, repeated semantics passes pick up handle movement.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleSemantics implements Function1 {
    public final boolean isStartHandle;
    public final OffsetProvider offsetProvider;
    public final boolean isLeftAnchor;

    public SelectionHandleSemantics(OffsetProvider offsetProvider, boolean isStartHandle, boolean isLeftAnchor) {
        this.isStartHandle = isStartHandle;
        this.offsetProvider = offsetProvider;
        this.isLeftAnchor = isLeftAnchor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        // Two floats packed in one long. The mask below clears the sign bit of each 32-bit half,
        // so the comparison ignores the sign of both coordinates.
        long offset = this.offsetProvider.a();
        // The last argument is true unless the packed offset is the unspecified (NaN, NaN) value.
        semanticsPropertyReceiver.a(SelectionHandlesKt.a, new SelectionHandleInfo(this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd, offset, this.isLeftAnchor ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7fffffff7fffffffL & offset) != 9205357640488583168L));
        return Unit.a;
    }
}
