/*
 * Produces a value from a FloatProducer each time it is invoked. Variant 0 and any variant other
 * than 1 pass 24, 16 and the produced float to MathHelpersKt.b and wrap the result in a Dp.
 * Variant 1 returns a boxed Float instead.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

public final class DpSizeProducer implements Function0 {
    public final int variant;
    public final FloatProducer producer;

    public DpSizeProducer(FloatProducer producer, int i) {
        this.variant = i;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        float maxHeight;
        float i;
        FloatProducer floatProducer = this.producer;

        switch (this.variant) {
            case 0:
                maxHeight = floatProducer.invoke();
                return new Dp(MathHelpersKt.b(24.0f, 16.0f, maxHeight));
            case 1:
                // Yields 1.0 when the produced value is at least 1 and 0.3 otherwise, so 0.99
                // gives 0.3 and 1.5 gives 1.0. Because the test is negated, NaN also gives 0.3.
                if (!(floatProducer.invoke() >= 1.0f)) {
                    i = 0.3f;
                } else {
                    i = 1.0f;
                }

                return Float.valueOf(i);
            default:
                maxHeight = floatProducer.invoke();
                return new Dp(MathHelpersKt.b(24.0f, 16.0f, maxHeight));
        }
    }
}
