/*
 * Centers the second layer (index 1) of the given LayerDrawable within its bounds.
 */
package app.ui.layer;

import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

public abstract class LayerGravityHelper {

    public static void applyLayerGravity(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }
}
