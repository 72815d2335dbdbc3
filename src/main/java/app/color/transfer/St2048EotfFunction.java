package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/**
 * Applies the library's ST 2048 EOTF with ColorSpaces.d as its first argument; x is passed through
 * unclamped.
 */
public final class St2048EotfFunction implements DoubleFunction {
    @Override
    public final double invoke(double x) {
        float[] values = ColorSpaces.a;
        return ColorSpaces.transferSt2048Eotf$ui_graphics_release(ColorSpaces.d, x);
    }
}
