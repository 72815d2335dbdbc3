/*
 * Removes a rectangle from a Canvas's current clip by forwarding the RectF to clipOutRect.
 */
package app.ui.support;

import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class CanvasUtils {
    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
