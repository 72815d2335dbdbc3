/*
 * Sets the width and height of the given LayerDrawable's second layer, at index 1.
 */
package app.ui.layer;

import android.graphics.drawable.LayerDrawable;

public abstract class LayerSizeHelper {
    public static void applyLayerSize(LayerDrawable layerDrawable, int width, int height) {
        layerDrawable.setLayerSize(1, width, height);
    }
}
