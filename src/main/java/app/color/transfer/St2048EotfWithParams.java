/*
 * Applies the library's ST 2048 EOTF to x using TransferParameters chosen at construction, unlike
 * St2048EotfFunction, which always passes the BT.2020 PQ parameters.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class St2048EotfWithParams implements DoubleFunction {
    public final TransferParameters parameters;

    public St2048EotfWithParams(TransferParameters transferParameters) {
        this.parameters = transferParameters;
    }

    @Override
    public final double invoke(double x) {
        // x is forwarded without clamping.
        return ColorSpaces.INSTANCE.transferSt2048Eotf$ui_graphics_release(this.parameters, x);
    }
}
