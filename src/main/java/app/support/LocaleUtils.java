/*
 * Compares a locale list with any object by calling LocaleList.equals on the list.
 */
package app.support;

import android.os.LocaleList;

public abstract class LocaleUtils {
    public static boolean equalsLocaleList(Object other, LocaleList list) {
        return list.equals(other);
    }
}
