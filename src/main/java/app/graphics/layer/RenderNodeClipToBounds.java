/*
 * Sets whether a RenderNode clips to its bounds, forwarding the flag unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeClipToBounds {
    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }
}
