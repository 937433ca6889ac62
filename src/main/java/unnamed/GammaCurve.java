/*
 * Applies a power-law transfer function for Compose color spaces: mode 0 raises the input to
 * 1/gamma, and other modes raise it to gamma.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaCurve implements DoubleFunction {

    public final int mode;
    public final double gamma;

    public GammaCurve(int i, double d) {
        this.mode = i;
        this.gamma = d;
    }

    @Override
    public final double invoke(double d) {
        switch (this.mode) {
            case 0:
                // Negatives clamp to 0; with gamma 2.2, an input of 0.5 maps to about 0.73 here
                // and about 0.218 below.
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, 1.0d / this.gamma);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.gamma);
        }
    }
}
