/*
 * Re-invokes the Android text selection handle composable with a fixed set of captured arguments,
 * as a Function2 that receives only a Composer and a changed-flags integer. Every captured value
 * is forwarded unchanged in constructor order. The exception is updateFlags, which is first ORed
 * with 1 and passed through RecomposeScopeImplKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesContent implements Function2 {
    public final OffsetProvider offsetProvider;
    public final boolean isVisible;
    public final ResolvedTextDirection direction;
    public final boolean handlesCrossed;
    public final long selectionPosition;
    public final float lineHeight;
    public final Modifier modifier;
    public final int updateFlags;
    public final int otherFlags;

    public SelectionHandlesContent(OffsetProvider offsetProvider, boolean isVisible, ResolvedTextDirection direction, boolean handlesCrossed, long selectionPosition, float lineHeight, Modifier modifier, int updateFlags, int otherFlags) {
        this.offsetProvider = offsetProvider;
        this.isVisible = isVisible;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.selectionPosition = selectionPosition;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.updateFlags = updateFlags;
        this.otherFlags = otherFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed flags are not used. Only the cast to Integer is checked, so a
        // non-Integer argument still throws.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Example: updateFlags 6 becomes 6 | 1 = 7 before RecomposeScopeImplKt.a; an odd value
        // such as 5 is left unchanged by the OR.
        int changed = RecomposeScopeImplKt.a(this.updateFlags | 1);
        AndroidSelectionHandles_androidKt.b(this.offsetProvider, this.isVisible, this.direction, this.handlesCrossed, this.selectionPosition, this.lineHeight, this.modifier, composer, changed, this.otherFlags);
        return Unit.INSTANCE;
    }
}
