/*
 * Removes any render effect from a View by setting it to null.
 */
package app.graphics.layer;

import android.view.View;

public abstract class ViewClearRenderEffect {
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
