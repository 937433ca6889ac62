/*
 * Adapts a Modifier and composable content to a two-argument function that emits them into the
 * given Composer. When variant is 0 it calls SelectionContainerKt.b; any other variant calls
 * SimpleLayoutKt.a. The changed-flags value passed on comes from RecomposeScopeImplKt.a(49) on
 * each call, not from the incoming Integer.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;

    public ComposableWrapper(Modifier mod, ComposableLambdaImpl composableLambdaImpl, int keepChangedMask, int classId) {
        this.variant = classId;
        this.modifier = mod;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.a;

        ((Integer) obj2).getClass();

        // Only the Composer from obj and this value reach the callee. The Integer in obj2 is only
        // null-checked by the getClass call above.
        int keepChangedMask = RecomposeScopeImplKt.a(49);
        ComposableLambdaImpl content = this.content;
        Modifier modifier = this.modifier;

        ComposableLambdaImpl composableLambdaImpl = content;

        // A variant other than 0, such as 1 or -1, takes the SimpleLayoutKt.a path.
        switch (this.variant) {
            case 0:
                SelectionContainerKt.b(modifier, composableLambdaImpl, (Composer) obj, keepChangedMask);
                return unit;
            default:
                SimpleLayoutKt.a(modifier, composableLambdaImpl, (Composer) obj, keepChangedMask);
                return unit;
        }
    }
}
