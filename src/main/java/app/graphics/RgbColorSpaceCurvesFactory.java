/*
 * Builds a named RGB color space from primaries, a white point, curve adapters over Kotlin
 * functions for the OETF and EOTF, and a component range from min to max.
 */
package app.graphics;

import android.graphics.ColorSpace;

public abstract class RgbColorSpaceCurvesFactory {
    public static ColorSpace.Rgb createRgbColorSpace(final String name, final float[] primaries, final float[] whitePoint, final DoubleUnaryFunction oetf, final DoubleUnaryFunctionAlt eotf, final float min, final float max) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }
}
