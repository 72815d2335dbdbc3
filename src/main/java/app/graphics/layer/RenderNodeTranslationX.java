/*
 * Sets a RenderNode's horizontal translation by forwarding the float to setTranslationX unchanged.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeTranslationX {
    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }
}
