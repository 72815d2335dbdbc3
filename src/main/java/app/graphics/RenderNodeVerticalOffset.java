/*
 * Moves a render node's top and bottom bounds by the same offset, shifting it vertically without
 * resizing it.
 */
package app.graphics;

import android.graphics.RenderNode;

public abstract class RenderNodeVerticalOffset {
    public static void shiftVertically(final RenderNode renderNode, final int offset) {
        renderNode.offsetTopAndBottom(offset);
    }
}
