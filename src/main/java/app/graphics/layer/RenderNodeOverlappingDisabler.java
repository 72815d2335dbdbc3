/*
 * Marks a RenderNode as having no overlapping rendering by always passing false.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeOverlappingDisabler {
    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }
}
