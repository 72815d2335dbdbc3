/*
 * Marks a RenderNode as having overlapping rendering by always passing true.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeOverlappingEnabler {
    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
}
