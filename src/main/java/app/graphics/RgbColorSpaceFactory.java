/*
 * Builds a named RGB color space from primaries, a white point and parametric transfer
 * coefficients rather than arbitrary curve functions.
 */
package app.graphics;

import android.graphics.ColorSpace;

public abstract class RgbColorSpaceFactory {
    public static ColorSpace.Rgb createRgbColorSpace(final String name, final float[] primaries, final float[] whitePoint, final ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }
}
