/*
 * Replays a call to the cursor-handle composable in AndroidCursorHandle_androidKt with the offset
 * provider, modifier, position and flags captured at construction, so the same call can be
 * repeated with a new Composer. The Integer argument is only null-checked; the stored flags are
 * used instead.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CursorHandleContent implements Function2 {

    public final OffsetProvider offsetProvider;
    public final Modifier modifier;
    public final long handlePosition;
    public final int changedFlags;
    public final int changedFlags2;

    public CursorHandleContent(OffsetProvider offsetProvider, Modifier modifier, long handlePosition, int changedFlags, int changedFlags2) {
        this.offsetProvider = offsetProvider;
        this.modifier = modifier;
        this.handlePosition = handlePosition;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags before passing them through
        // RecomposeScopeImplKt.a; for example 6 becomes 7. The second flag word goes through
        // unchanged.
        int updatedFlags = RecomposeScopeImplKt.a(this.changedFlags | 1);
        AndroidCursorHandle_androidKt.a(this.offsetProvider, this.modifier, this.handlePosition, composer, updatedFlags, this.changedFlags2);
        return Unit.a;
    }
}
