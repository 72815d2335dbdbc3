package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Applies the library's HLG OETF with the BT.2020 HLG parameters as its first argument; x is passed through
 * unclamped.
 */
public final class HlgOetfFunction implements DoubleFunction {
    @Override
    public final double invoke(double x) {
        return ColorSpaces.INSTANCE.transferHlgOetf$ui_graphics_release(ColorSpaces.INSTANCE.getBt2020HlgTransferParameters$ui_graphics_release(), x);
    }
}
