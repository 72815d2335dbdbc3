/*
 * Sets a RenderNode's Y pivot by forwarding the float unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodePivotY {
    public static void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
