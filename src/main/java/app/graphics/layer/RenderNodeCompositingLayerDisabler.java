/*
 * Turns off a RenderNode's compositing layer, passing null as the layer paint.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeCompositingLayerDisabler {
    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }
}
