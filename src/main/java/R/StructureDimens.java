/*
 * Static helper that places a view structure node at left and top with the given width and height.
 */
package R;

import android.view.ViewStructure;

public abstract class StructureDimens {
    // Scroll offsets are always zero.
    public static void applyDimens(ViewStructure structure, int left, int top, int width, int height) {
        structure.setDimens(left, top, 0, 0, width, height);
    }
}
