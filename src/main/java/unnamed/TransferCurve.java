/*
 * Evaluates one of eight transfer curves for a colour value, chosen by kind, with
 * TransferParameters supplying the coefficients on every call. Kinds 0, 1, 4 and 5 delegate to
 * ColorSpaces.a, c, b and d. Kinds 2 and 3 apply a power segment at or above a threshold and a
 * linear segment below it. Kinds 6 and default solve those same segments for x. Any kind not in 0
 * to 6 takes the default branch.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Transfer function chosen by {@code kind} and evaluated with the given parameters.
 */
public final class TransferCurve implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    public TransferCurve(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double f(double x) {
        int kind = this.kind;
        TransferParameters transferParameters = this.parameters;
        switch (kind) {
            case 0: {
                float[] ignored = ColorSpaces.a;
                return ColorSpaces.a(transferParameters, x);
            }
            case 1: {
                float[] ignored = ColorSpaces.a;
                return ColorSpaces.c(transferParameters, x);
            }
            case 2: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double slope = transferParameters.d;
                double threshold = transferParameters.e;
                double gamma = transferParameters.a;
                // With gamma 2, scale 1, offset 0, slope 0.5 and threshold 0.1, x = 0.5 gives
                // 0.25, while x = 0.05 takes the linear side and gives 0.025.
                return x >= threshold ? Math.pow((scale * x) + offset, gamma) : x * slope;
            }
            case 3: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double slope = transferParameters.d;
                double threshold = transferParameters.e;
                double shift = transferParameters.f;
                double linearShift = transferParameters.g;
                double gamma = transferParameters.a;
                // Same as kind 2, except that shift is added to the power segment and linearShift
                // to the linear one.
                return x >= threshold ? Math.pow((scale * x) + offset, gamma) + shift : (x * slope) + linearShift;
            }
            case 4: {
                float[] ignored = ColorSpaces.a;
                return ColorSpaces.b(transferParameters, x);
            }
            case 5: {
                float[] ignored = ColorSpaces.a;
                return ColorSpaces.d(transferParameters, x);
            }
            case 6: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double slope = transferParameters.d;
                double threshold = transferParameters.e;
                double gamma = transferParameters.a;
                // The threshold is compared in output terms as threshold times slope, which is
                // 0.05 with the kind 2 numbers. So 0.25 returns 0.5 and 0.025 returns 0.05,
                // undoing kind 2.
                return x >= threshold * slope ? (Math.pow(x, 1.0d / gamma) - offset) / scale : x / slope;
            }
            default: {
                double scale = transferParameters.b;
                double offset = transferParameters.c;
                double slope = transferParameters.d;
                double threshold = transferParameters.e;
                double shift = transferParameters.f;
                double linearShift = transferParameters.g;
                double gamma = transferParameters.a;
                // Each segment subtracts the shift that kind 3 added before undoing the power or
                // linear step.
                return x >= threshold * slope ? (Math.pow(x - shift, 1.0d / gamma) - offset) / scale : (x - linearShift) / slope;
            }
        }
    }
}
