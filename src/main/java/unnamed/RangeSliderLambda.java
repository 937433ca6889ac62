/*
 * Captures the arguments of a range-slider call on SliderDefaults so it can be replayed as a
 * Function2 with a fresh Composer. kind 0 selects defaults.g and any other kind selects
 * defaults.c. Both receive the same arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class  RangeSliderLambda  implements Function2 {
    public final int kind;
    public final SliderDefaults defaults;
    public final RangeSliderState rangeSliderState;
    public final Modifier modifier;
    public final boolean booleanArg;
    public final SliderColors sliderColors;
    public final Function2 twoArgFn;
    public final Function3 threeArgFn;
    public final float firstValue;
    public final float secondValue;
    /**
     * These are the changed flags captured when the call was first made; invoke uses them instead
     * of its second argument.
     */
    public final int changed;

    public  RangeSliderLambda(SliderDefaults sliderDefaults, RangeSliderState rangeSliderState, 
            Modifier modifier, boolean booleanArg, SliderColors sliderColors, 
            Function2 function2, Function3 function3, float firstValue, float secondValue, int changed, int kind) {
        // kind is stored as given and no value is rejected; only 0 is told apart from the rest.
        this.kind = kind;
        this.defaults = sliderDefaults;
        this.rangeSliderState = rangeSliderState;
        this.modifier = modifier;
        this.booleanArg = booleanArg;
        this.sliderColors = sliderColors;
        this.twoArgFn = function2;
        this.threeArgFn = function3;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object c, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.a;
        // changed | 1 sets bit 0 and keeps the other captured bits, so 6 becomes 7 and 7 stays 7.
        // The result passes through RecomposeScopeImplKt.a before the call.
        int changed = this.changed;
        switch (kind) {
            case 0: {
                // The first invoke argument is cast without a check, so anything other than a
                // Composer throws ClassCastException.
                Composer composer = (Composer) c;
                this.defaults.g(this.rangeSliderState, this.modifier, this.booleanArg, this.sliderColors,
                        this.twoArgFn, this.threeArgFn, this.firstValue, this.secondValue, composer,
                        RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
            default: {
                Composer composer = (Composer) c;
                this.defaults.c(this.rangeSliderState, this.modifier, this.booleanArg, this.sliderColors,
                        this.twoArgFn, this.threeArgFn, this.firstValue, this.secondValue, composer,
                        RecomposeScopeImplKt.a(changed | 1));
                return unit;
            }
        }
    }
}
