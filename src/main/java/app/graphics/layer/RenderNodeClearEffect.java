/*
 * Removes any render effect from a RenderNode by setting null.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeClearEffect {
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }
}
