/*
 * Sets whether a RenderNode clips to its outline, forwarding the flag unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeClipToOutline {
    public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }
}
