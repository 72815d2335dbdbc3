/*
 * Applies the library's ST 2048 OETF to x with the TransferParameters given at construction;
 * St2048OetfFunction does the same with the BT.2020 PQ parameters fixed.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class St2048OetfWithParams implements DoubleFunction {
    public final TransferParameters parameters;

    public St2048OetfWithParams(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double x) {
        // No range check is done on x here.
        return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics_release(this.parameters, x);
    }
}
