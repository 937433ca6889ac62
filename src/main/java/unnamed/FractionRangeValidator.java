/*
 * Predicate whose answer depends only on the threshold fixed at construction; the argument is
 * unboxed as a Float, but its value never reaches the result.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class FractionRangeValidator implements Function1 {
    public final float threshold;

    public FractionRangeValidator(float threshold) {
        this.threshold = threshold;
    }

    // True only when the stored value lies strictly between 0 and 1.
    @Override
    public final Object invoke(Object input) {
        ((Float) input).floatValue();
        float value = this.threshold;
        double asDouble = value;
        // NaN fails the first comparison and 1.5 fails the second, so both give false.
        return (0.0d <= asDouble && asDouble <= 1.0d) && !ArraysKt.g(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(value));
    }
}
