package app.graphics;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Path;

public abstract class CanvasPathClipper {
    public static void clipPath(final Canvas canvas, final Path path) {
        // Clip op 1 is Compose ClipOp.Intersect, keeping only drawing inside the path.
        canvas.clipPath_mtrdD_E(path, 1);
    }
}
