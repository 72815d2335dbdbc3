/*
 * Sets a RenderNode's camera distance by forwarding the float unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeCameraDistance {
    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }
}
