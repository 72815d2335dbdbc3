/*
 * Holds one static helper that asks the platform for a system pointer icon for the given context.
 * It keeps no state.
 */
package app.pointer;

import android.content.Context;
import android.view.PointerIcon;

public abstract class PointerIconFactory {
    public static PointerIcon systemIcon(Context context) {
        PointerIcon systemIcon;
        // 1002 is the hand pointer type
        systemIcon = PointerIcon.getSystemIcon(context, 1002);
        return systemIcon;
    }
}
