/*
 * Stores the given locale list as the EditorInfo's hint locales, replacing any earlier value.
 */
package app.compat;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

public abstract class HintLocalesSetter {
    public static void setHintLocales(EditorInfo info, LocaleList hintLocales) {
        info.hintLocales = hintLocales;
    }
}
