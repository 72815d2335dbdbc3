/*
 * Piecewise transfer curve from TransferParameters: inputs at or above d go through (a·v +
 * b)^gamma, smaller ones through the linear c·v; ParametricInverse reverses it.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class ParametricEotf implements DoubleFunction {
    public final TransferParameters parameters;

    public ParametricEotf(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double v) {
        // An input exactly equal to d takes the power branch.
        return v >= this.parameters.getD() ? Math.pow(this.parameters.getA() * v + this.parameters.getB(), this.parameters.getGamma()) : this.parameters.getC() * v;
    }
}
