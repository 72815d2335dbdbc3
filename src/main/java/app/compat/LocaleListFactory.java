/*
 * Wraps the given Locale array in a new Android LocaleList.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListFactory {
    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
