/*
 * Removes any post-processor from an image decoder by setting null.
 */
package app.imaging;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderUtils {
    public static void clearPostProcessor(ImageDecoder decoder) {
        decoder.setPostProcessor(null);
    }
}
