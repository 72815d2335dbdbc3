/*
 * Raises x to the stored exponent after clamping negative input to 0; exponent 2.2 maps −0.5 to 0
 * and 0.5 to about 0.218.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class PowFunction implements DoubleFunction {
    public final double exponent;

    public PowFunction(double exponent) {
        this.exponent = exponent;
    }

    @Override
    public final double invoke(double x) {
        double d = x;
        if (x < (double)0) {
            d = 0.0;
        }
        return Math.pow(d, this.exponent);
    }
}
