package app.compat;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class CursorBoundsHelper {
    /**
     * Adds the bounds of one visible line to the builder.
     */
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        // Values pass through unchanged in left, top, right, bottom order.
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
