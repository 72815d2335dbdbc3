/*
 * Sets a RenderNode's ambient shadow color, passing the int color to it unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeAmbientShadowColor {
    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }
}
