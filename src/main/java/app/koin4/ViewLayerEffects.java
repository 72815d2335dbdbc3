/*
 * Removes any render effect from the given layer by setting it to null.
 */
package app.koin4;

import androidx.compose.ui.platform.ViewLayer;

public abstract class ViewLayerEffects {
    public static void clearRenderEffect(ViewLayer viewLayer) {
        viewLayer.setRenderEffect(null);
    }
}
