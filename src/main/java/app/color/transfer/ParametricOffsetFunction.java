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
        // Uses the same split as ParametricEotf, but each branch adds an offset: f on the power
        // branch and g on the linear branch.
        double d = v >= this.parameters.e ? Math.pow(this.parameters.b * v + this.parameters.c, this.parameters.a) + this.parameters.f : this.parameters.d * v + this.parameters.g;
        return d;
    }
}
