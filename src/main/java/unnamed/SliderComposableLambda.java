/*
 * Replays one of two calls on a captured SliderDefaults instance when invoked with a Composer and
 * an int. Both calls take the same slider state, modifier, enabled flag, colors, two lambdas and
 * two floats. Kind 0 calls defaults.d and any other kind calls defaults.e, with identical argument
 * lists. The int argument is discarded, and before each call the stored changed mask gets bit 0
 * set and is refreshed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderComposableLambda implements Function2 {
    public final int kind;
    /**
     * The receiver of the replayed call in both branches; it must be non-null when invoke runs, or
     * the call throws NullPointerException.
     */
    public final SliderDefaults defaults;
    public final SliderState sliderState;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * startFraction and endFraction are passed after the two lambdas, in the same order the
     * constructor takes them.
     */
    public final float startFraction;
    public final float endFraction;
    public final SliderColors colors;
    public final Function2 onValueChange;
    public final Function3 thumbContent;
    /**
     * The only mask this class stores; unlike a two-mask replay, nothing is passed through
     * untouched.
     */
    public final int changed;

    /**
     * kind is the last parameter: 0 selects d and every other value selects e.
     */
    public SliderComposableLambda(final SliderDefaults sliderDefaults, final SliderState sliderState, final Modifier modifier, final boolean enabled, final SliderColors sliderColors, final Function2 onValueChange, final Function3 thumbContent, final float startFraction, final float endFraction, final int changed, final int kind) {
        this.kind = kind;
        this.defaults = sliderDefaults;
        this.sliderState = sliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = sliderColors;
        this.onValueChange = onValueChange;
        this.thumbContent = thumbContent;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)value;
                ((Number)value2).intValue();
                final SliderDefaults instance = SliderDefaults.INSTANCE;
                final SliderDefaults defaults = this.defaults;
                final SliderState sliderState = this.sliderState;
                final Modifier modifier = this.modifier;
                final boolean enabled = this.enabled;
                final SliderColors colors = this.colors;
                final Function2 onValueChange = this.onValueChange;
                final Function3 thumbContent = this.thumbContent;
                final float startFraction = this.startFraction;
                final float endFraction = this.endFraction;
                final Composer composer2 = composer;
                // Bit 0 is forced on, so a stored 0x2 becomes 0x3 before updateChangedFlags.
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Composer callComposer = composer2;
                // Arguments follow constructor order, except that defaults becomes the receiver
                // and the Composer and refreshed mask go last.
                defaults.e(sliderState, modifier, enabled, colors, onValueChange, thumbContent, startFraction, endFraction, callComposer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composerArg = (Composer)value;
                ((Number)value2).intValue();
                final SliderDefaults instance = SliderDefaults.INSTANCE;
                final SliderDefaults defaults2 = this.defaults;
                final SliderState sliderState2 = this.sliderState;
                final Modifier modifier2 = this.modifier;
                final boolean enabled2 = this.enabled;
                final SliderColors colors2 = this.colors;
                final Function2 onValueChange2 = this.onValueChange;
                final Function3 thumbContent2 = this.thumbContent;
                final float startFraction2 = this.startFraction;
                final float endFraction2 = this.endFraction;
                final Composer composer3 = composerArg;
                final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Composer callComposer = composer3;
                // Same arguments and mask handling as the default branch; only the target method
                // differs.
                defaults2.d(sliderState2, modifier2, enabled2, colors2, onValueChange2, thumbContent2, startFraction2, endFraction2, callComposer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
