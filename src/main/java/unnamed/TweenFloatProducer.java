/*
 * Supplies a float on demand through the Material 3 FloatProducer interface, with behaviour set by
 * variant. Variants 0 and 1 return 0.0, and variant 1 first reads NavigationDrawerKt.a. Only those
 * two variants return a value.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;

public final class TweenFloatProducer implements FloatProducer {
    public final int variant;

    /**
     * Always yields variant 0, whose invoke returns 0.0.
     */
    public TweenFloatProducer(SingleRowTopAppBarOverrideScope scope) {
        this.variant = 0;
    }

    public TweenFloatProducer(int variant) {
        this.variant = variant;
    }

    @Override // androidx.compose.material3.internal.FloatProducer
    public final float invoke() {
        switch (this.variant) {
            case 0:
                break;
            case 1:
                TweenSpec tweenSpec = NavigationDrawerKt.a;
                break;
            case 2:
                throw null;
            case 3:
                throw null;
            default:
                throw null;
        }
        return 0.0f;
    }
}
