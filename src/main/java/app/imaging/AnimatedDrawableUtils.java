/*
 * Makes an animated image drawable repeat forever; -1 means infinite repetition.
 */
package app.imaging;

import android.graphics.drawable.AnimatedImageDrawable;

public abstract class AnimatedDrawableUtils {
    public static void setInfiniteRepeat(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(-1);
    }
}
