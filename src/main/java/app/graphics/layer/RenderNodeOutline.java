/*
 * Gives a RenderNode the supplied Outline, forwarding it to setOutline unchanged.
 */
package app.graphics.layer;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeOutline {
    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }
}
