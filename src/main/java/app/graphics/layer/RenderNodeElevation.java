/*
 * Sets a RenderNode's elevation by forwarding the float to setElevation unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeElevation {
    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
