/*
 * Returns the platform's default pointer icon; 1000 is PointerIcon.TYPE_DEFAULT.
 */
package app.koin4;

import android.content.Context;
import android.view.PointerIcon;

public abstract class PointerIconDefaults {
    public static PointerIcon defaultPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }
}
