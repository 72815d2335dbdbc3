package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class ParametricOffsetFunction implements DoubleFunction {
    public final TransferParameters parameters;

    public ParametricOffsetFunction(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double v) {
        // Uses the same split as ParametricEotf, but each branch adds an offset: e on the power
        // branch and f on the linear branch.
        double d = v >= this.parameters.getD() ? Math.pow(this.parameters.getA() * v + this.parameters.getB(), this.parameters.getGamma()) + this.parameters.getE() : this.parameters.getC() * v + this.parameters.getF();
        return d;
    }
}
