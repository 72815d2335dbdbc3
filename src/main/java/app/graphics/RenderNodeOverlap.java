/*
 * Marks a render node as having overlapping content and returns whether that setting changed.
 */
package app.graphics;

import android.graphics.RenderNode;

public abstract class RenderNodeOverlap {
    public static boolean enableOverlappingRendering(final RenderNode node) {
        return node.setHasOverlappingRendering(true);
    }
}
