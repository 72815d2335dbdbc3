/*
 * Inverts ParametricEotf with the same TransferParameters: outputs at or above c·d, the linear
 * branch's value at its cutoff d, map back through (v^(1/gamma) − b)/a, others through v/c.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class ParametricInverse implements DoubleFunction {
    public final TransferParameters parameters;

    public ParametricInverse(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double v) {
        return v >= this.parameters.getD() * this.parameters.getC() ? (Math.pow(v, 1.0 / this.parameters.getGamma()) - this.parameters.getB()) / this.parameters.getA() : v / this.parameters.getC();
    }
}
