/*
 * Creates a new, empty EditorBoundsInfo.Builder on each call.
 */
package app.compat;

import android.view.inputmethod.EditorBoundsInfo;

public abstract class EditorBoundsBuilderFactory {
    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
