/*
 * Clears the hint locales on the given EditorInfo by setting them to null.
 */
package app.compat;

import android.view.inputmethod.EditorInfo;

public abstract class HintLocalesReset {
    public static void clearHintLocales(EditorInfo editorInfo) {
        editorInfo.hintLocales = null;
    }
}
