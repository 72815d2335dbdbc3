/*
 * Sets a RenderNode's X pivot by forwarding the float unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodePivotX {
    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
