/*
 * Keeps the arguments of one SwitchKt.b call so it can be re-run with a fresh Composer; invoke
 * always returns Unit.a.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda
        implements Function2 {
    public final Modifier switchModifier;
    public final boolean isChecked;
    public final boolean isEnabled;
    public final SwitchColors colors;
    public final InteractionSource interactionSource;
    public final Shape shape;
    /**
     * These flags are captured at the first call. invoke ORs in bit 0 before passing them on, so 0
     * becomes 1 and 4 becomes 5.
     */
    public final int changed;

    public SwitchLambda(Modifier modifier, boolean checked, boolean enabled, SwitchColors switchColors,
                        InteractionSource interactionSource, Shape shape, int changed) {
        this.switchModifier = modifier;
        this.isChecked = checked;
        this.isEnabled = enabled;
        this.colors = switchColors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the Composer comes from invoke's arguments. Every other value, flags included, is
        // the one captured in the constructor.
        SwitchKt.b(this.switchModifier, this.isChecked, this.isEnabled, this.colors,
                this.interactionSource, this.shape, (Composer)composer,
                RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.a;
    }
}
