package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Applies the library's ST 2048 OETF with the BT.2020 PQ parameters as its first argument; x is passed through
 * unclamped.
 */
public final class St2048OetfFunction implements DoubleFunction {
    @Override
    public final double invoke(double x) {
        return ColorSpaces.INSTANCE.transferSt2048Oetf$ui_graphics_release(ColorSpaces.INSTANCE.getBt2020PqTransferParameters$ui_graphics_release(), x);
    }
}
