/*
 * Sets a RenderNode's left, top, right and bottom bounds in one call, passing all four ints
 * unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodePosition {
    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }
}
