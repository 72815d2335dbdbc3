/*
 * Sizes a RenderNode at origin, with right=width and bottom=height.
 */
package graphics;

import android.graphics.RenderNode;

public abstract class RenderNodeUtils {
   public static void setNodeSize(RenderNode node, int width, int height) {
      node.setPosition(0, 0, width, height);
   }
}
