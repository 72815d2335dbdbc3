/*
 * Creates a bitmap with the given size, config, alpha flag and color space, passing null
 * DisplayMetrics.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public abstract class BitmapFactoryHelper {
    public static Bitmap createBitmap(final int width, final int height, final Bitmap.Config config, final boolean hasAlpha, final ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }
}
