/*
 * Moves a render node's left and right bounds by the same offset, shifting it sideways without
 * resizing it.
 */
package app.graphics;

import android.graphics.RenderNode;

public abstract class RenderNodeHorizontalOffset {
    public static void shiftHorizontally(final RenderNode renderNode, final int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
