/*
 * Creates a fresh RenderNode named graphicsLayer on every call.
 */
package app.graphics.layer;

import android.graphics.RenderNode;

public abstract class RenderNodeFactory {
    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }
}
