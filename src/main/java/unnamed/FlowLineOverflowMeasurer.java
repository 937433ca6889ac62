/*
 * Measures an optional Placeable against a FlowLineMeasurePolicy and packs the two results into an
 * IntIntPair. The argument is cast to Placeable, so null is accepted but any other type throws
 * ClassCastException. Every variant, including 0, runs the same code.
 */
package unnamed;

import androidx.collection.IntIntPair;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowLineOverflowMeasurer implements Function1 {
    public final int variant;
    public final FlowLayoutOverflowState overflowState;
    public final FlowLineMeasurePolicy policy;

    public FlowLineOverflowMeasurer(FlowLayoutOverflowState state, FlowLineMeasurePolicy policy, int i) {
        this.variant = i;
        this.overflowState = state;
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object obj) {
        int width;
        Unit unit = Unit.INSTANCE;

        FlowLineMeasurePolicy flowLineMeasurePolicy = this.policy;
        FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
        Placeable placeable = (Placeable) obj;

        switch (this.variant) {
            case 0:
            default:
                // A null placeable yields 0 for both values, giving the pair (0, 0). Otherwise the
                // first value comes from policy.d and the second from policy.e on the same
                // placeable.
                if (placeable != null) {
                    width = flowLineMeasurePolicy.d(placeable);
                } else {
                    width = 0;
                }

                IntIntPair intIntPair = new IntIntPair(IntIntPair.a(width, placeable != null ? flowLineMeasurePolicy.e(placeable) : 0));

                // Throws NullPointerException when the overflow state is null; by then the pair
                // has already been built.
                flowLayoutOverflowState.getClass();

                return unit;
        }
    }
}
