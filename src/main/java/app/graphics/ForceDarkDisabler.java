/*
 * Stops the system from applying automatic dark theming to the given view.
 */
package app.graphics;

import android.view.View;

public abstract class ForceDarkDisabler {
    public static void disableForceDark(final View view) {
        view.setForceDarkAllowed(false);
    }
}
