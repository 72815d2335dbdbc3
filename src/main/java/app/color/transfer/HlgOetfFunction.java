package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Applies the library's HLG OETF with ColorSpaces.c as its first argument; x is passed through
 * unclamped.
 */
public final class HlgOetfFunction implements DoubleFunction {
    @Override
    public final double invoke(double x) {
        float[] values = ColorSpaces.a;
        return ColorSpaces.transferHlgOetf$ui_graphics_release(ColorSpaces.c, x);
    }
}
