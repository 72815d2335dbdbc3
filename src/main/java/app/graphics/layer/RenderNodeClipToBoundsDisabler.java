/*
 * Turns off clip-to-bounds on a RenderNode by always passing false.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeClipToBoundsDisabler {
    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}
