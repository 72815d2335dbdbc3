/*
 * Appends two strings to the builder and returns its full contents.
 */
package app.util;

public abstract class StringConcatUtil {

    public static String appendStrings(StringBuilder b, String s, String s2) {
        return b.append(s).append(s2).toString();
    }
}
