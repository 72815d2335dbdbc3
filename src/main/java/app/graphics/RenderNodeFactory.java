/*
 * Creates a new render node whose debug name is "Compose".
 */
package app.graphics;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }
}
