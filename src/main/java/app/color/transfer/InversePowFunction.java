/*
 * Raises x, with negatives clamped to 0, to the power 1/exponent, so for non-negative input it
 * inverts a PowFunction built with the same exponent.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class InversePowFunction implements DoubleFunction {
    public final double exponent;

    public InversePowFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double invoke(double x) {
        double d = x;
        if (x < (double)0) {
            d = 0.0;
        }
        // With exponent 2, an input of 0.25 gives 0.5.
        return Math.pow(d, 1.0 / this.exponent);
    }
}
