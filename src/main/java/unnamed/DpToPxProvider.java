/*
 * Returns, boxed as a Float, the result of calling P1 on the stored Density with the stored float.
 * Both variant branches make the same call, so variant does not change the result.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DpToPxProvider implements Function0 {
    public final int variant;
    public final Density density;
    public final float value;

    /**
     * variant comes last, and any int is accepted because the default branch covers every value
     * other than 0.
     */
    public DpToPxProvider(Density density, float f, int i) {
        this.variant = i;
        this.density = density;
        this.value = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Density density = this.density;
                TweenSpec tweenSpec = SheetDefaultsKt.a;
                return Float.valueOf(density.P1(this.value));
            default:
                Density density2 = this.density;
                TweenSpec tweenSpec2 = SheetDefaultsKt.a;
                return Float.valueOf(density2.P1(this.value));
        }
    }
}
