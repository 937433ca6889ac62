/*
 * Wraps an Rgb color space as a DoubleFunction that combines one of its functions with RangesKt.a,
 * using rgb.e and rgb.f.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbTransferFunction implements DoubleFunction {
    public final int variant;
    public final Rgb rgb;

    public RgbTransferFunction(Rgb typedRgb, int type) {
        this.variant = type;
        this.rgb = typedRgb;
    }

    @Override
    public final double f(double value) {
        double transferred;
        double eotf;

        Rgb rgb = this.rgb;

        // The order differs by variant. Variant 0 applies rgb.k to the input and then RangesKt.a
        // to that result; any other variant applies RangesKt.a to the input first and then rgb.n.
        switch (this.variant) {
            case 0:
                transferred = rgb.k.f(value);
                eotf = RangesKt.a(transferred, rgb.e, rgb.f);

                return eotf;
            default:
                double clamped = RangesKt.a(value, rgb.e, rgb.f);
                eotf = rgb.n.f(clamped);
        }

        return eotf;
    }
}
