package graphics;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;

public abstract class CanvasDrawScopeUtils {
   public static void restoreAndSetSize(CanvasDrawScope$drawContext$1 drawContext, long size) {
      Canvas canvas = drawContext.getCanvas();
      // The restore must pair with an earlier save on this canvas. The size is set only after
      // restoring.
      canvas.restore();
      drawContext.setSize_uvyYCjk(size);
   }
}
