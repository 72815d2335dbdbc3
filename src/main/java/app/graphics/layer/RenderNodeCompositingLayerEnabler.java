/*
 * Turns on a RenderNode's compositing layer, passing null as the layer paint.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeCompositingLayerEnabler {
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
