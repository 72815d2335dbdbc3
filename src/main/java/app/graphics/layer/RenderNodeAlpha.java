/*
 * Sets a RenderNode's alpha by forwarding the float straight to setAlpha.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeAlpha {
    public static void setAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }
}
