/*
 * Wraps the seven coefficients a through g, in that order, into transfer parameters for an RGB
 * color space.
 */
package app.graphics;

import android.graphics.ColorSpace;

public abstract class ColorSpaceTransferFactory {
    public static ColorSpace.Rgb.TransferParameters createTransferParameters(final double a, final double b, final double c, final double d, final double e, final double f, final double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
