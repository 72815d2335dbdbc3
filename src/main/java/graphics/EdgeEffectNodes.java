/*
 * Creates a new RenderNode on every call, named with a fixed debug label.
 */
package graphics;

import android.graphics.RenderNode;

public abstract class EdgeEffectNodes {
   public static RenderNode createEdgeEffectNode() {
      return new RenderNode("AndroidEdgeEffectOverscrollEffect");
   }
}
