/*
 * Resets a RenderNode's pivot through resetPivot, which takes no arguments.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeResetPivot {
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }
}
