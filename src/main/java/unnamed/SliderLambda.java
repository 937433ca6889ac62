/*
 * Captures the arguments of one SliderKt.a call and replays that call when invoked with a
 * Composer, always returning Unit.a. Only the Composer comes from invoke, and it is placed after
 * valueRange and before the two int flags. Every field is final, so repeated invocations pass
 * identical captured values.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    public final MutableInteractionSource interactionSource;
    public final ComposableLambdaImpl thumb;
    public final ComposableLambdaImpl track;
    public final ClosedFloatingPointRange valueRange;
    /**
     * Both flags are fixed at construction, so the Integer given to invoke has no effect on what
     * SliderKt.a receives.
     */
    public final int changed;
    public final int defaults;

    /**
     * Each parameter lands in the field of the same position, so the constructor's order is
     * SliderKt.a's order without the Composer and its flag conversion.
     */
    public SliderLambda(float f, Function1 function1, Modifier modifier, boolean z, Function0 function0, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, ClosedFloatingPointRange closedFloatingPointRange, int i, int i2) {
        this.value = f;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.onValueChangeFinished = function0;
        this.colors = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.thumb = composableLambdaImpl;
        this.track = composableLambdaImpl2;
        this.valueRange = closedFloatingPointRange;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws a ClassCastException. The Integer is
        // unboxed and dropped, so a null second argument throws a NullPointerException before
        // SliderKt.a runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // thumb and track share a type, as do several other neighbours, so the order must follow
        // SliderKt.a or values trade places without a compile error. changed has its lowest bit
        // forced (0 becomes 1) before RecomposeScopeImplKt.a; defaults is passed as captured.
        SliderKt.a(this.value, this.onValueChange, this.modifier, this.enabled, this.onValueChangeFinished, this.colors, this.interactionSource, this.thumb, this.track, this.valueRange, composer, RecomposeScopeImplKt.a(this.changed | 1), this.defaults);
        return Unit.a;
    }
}
