/*
 * Replays a DividerKt.a call with the captured modifier, thickness, color and defaults word,
 * taking only the Composer from the caller.
 */
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerRestartLambda implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    /**
     * Kept as a raw long, the form that DividerKt.a takes for this argument.
     */
    public final long color;
    public final int changed;
    public final int defaults;

    public DividerRestartLambda(Modifier modifier, float thickness, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The saved changed word gets bit 0 set before updateChangedFlags, so a saved 0 becomes 1.
        // defaults is forwarded untouched as the last argument.
        DividerKt.a(this.modifier, this.thickness, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
