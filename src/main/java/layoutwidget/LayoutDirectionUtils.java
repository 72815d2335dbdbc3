/*
 * Static helper that sets a drawable's layout direction; a null drawable throws
 * NullPointerException.
 */
package layoutwidget;

import android.graphics.drawable.Drawable;

public abstract class LayoutDirectionUtils {
    public static void applyLayoutDirection(Drawable drawable, int layoutDirection) {
        drawable.setLayoutDirection(layoutDirection);
    }
}
