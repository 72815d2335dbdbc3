/*
 * Sets a RenderNode's vertical translation by forwarding the float to setTranslationY unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeTranslationY {
    public static void setTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }
}
