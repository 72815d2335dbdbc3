package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Applies the library's ST 2048 OETF with ColorSpaces.d as its first argument; x is passed through
 * unclamped.
 */
public final class St2048OetfFunction implements DoubleFunction {
    @Override
    public final double invoke(double x) {
        float[] values = ColorSpaces.a;
        return ColorSpaces.transferSt2048Oetf$ui_graphics_release(ColorSpaces.d, x);
    }
}
