/*
 * Replays a call to a on either OutlinedTextFieldDefaults (kind 0) or TextFieldDefaults (any other
 * kind), picking the receiver by casting the captured defaults object. Both paths forward the same
 * captured values in the same order and take only the Composer from the caller. Both also set bit
 * 0 of the saved changed word before updateChangedFlags.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContainerRestartLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object because it holds either defaults class. Its runtime type must match kind: a
     * kind 0 instance holding TextFieldDefaults, or another kind holding
     * OutlinedTextFieldDefaults, fails with ClassCastException on invoke.
     */
    public final Object defaults;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    public final TextFieldColors colors;
    public final Shape shape;
    /**
     * The two thicknesses are forwarded in this order, focused first. Swapping them in the call
     * would swap which state gets which width.
     */
    public final float focusedThickness;
    public final float unfocusedThickness;
    public final int changed;
    /**
     * Forwarded unchanged as the last argument, unlike changed, which gets bit 0 set. A saved
     * changed of 2 reaches updateChangedFlags as 3.
     */
    public final int defaultFlags;

    public TextFieldContainerRestartLambda(Object defaults, boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier, TextFieldColors textFieldColors, Shape shape, float focusedThickness, float unfocusedThickness, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.colors = textFieldColors;
        this.shape = shape;
        this.focusedThickness = focusedThickness;
        this.unfocusedThickness = unfocusedThickness;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object defaults = this.defaults;
        switch (kind) {
            case 0:
                OutlinedTextFieldDefaults outlinedTextFieldDefaults = (OutlinedTextFieldDefaults) defaults;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                outlinedTextFieldDefaults.a(this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.focusedThickness, this.unfocusedThickness, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            default:
                TextFieldDefaults textFieldDefaults = (TextFieldDefaults) defaults;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                textFieldDefaults.a(this.enabled, this.isError, this.interactionSource, this.modifier, this.colors, this.shape, this.focusedThickness, this.unfocusedThickness, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
        }
    }
}
