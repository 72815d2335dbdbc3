package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbClampedInverse implements DoubleFunction {
    public final Rgb colorSpace;

    public RgbClampedInverse(Rgb rgb) {
        this.colorSpace = rgb;
    }

    @Override
    public final double invoke(double x) {
        Rgb rgb = this.colorSpace;
        // Unlike RgbClampedTransfer, this clamps the input to the color space's min..max before applying its EOTF,
        // and leaves the output unclamped.
        return rgb.getEotfOrig$ui_graphics_release().invoke(RangesKt.coerceIn(x, (double)rgb.getMinValue(0), (double)rgb.getMaxValue(0)));
    }
}
