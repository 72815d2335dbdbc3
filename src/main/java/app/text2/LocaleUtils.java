/*
 * Returns the first, highest-priority entry of an Android LocaleList.
 */
package app.text2;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleUtils {
    public static Locale firstLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}
