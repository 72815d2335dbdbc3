/*
 * Looks up a system pointer icon by its type number n, taking the arguments in the opposite order
 * to PointerIcon.getSystemIcon.
 */
package app.koin4;

import android.content.Context;
import android.view.PointerIcon;

public abstract class PointerIcons {
    public static PointerIcon getSystemPointerIcon(int n, Context context) {
        return PointerIcon.getSystemIcon(context, n);
    }
}
