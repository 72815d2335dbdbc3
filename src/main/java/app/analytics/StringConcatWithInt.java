/*
 * Builds a string by placing an int between two strings.
 */
package app.analytics;

public abstract class StringConcatWithInt {

    /**
     * The int is written second despite coming first in the parameters: (3, "x", "y") gives "x3y".
     */
    public static String concat(int i, String s, String s2) {
        return new StringBuilder(s).append(i).append(s2).toString();
    }
}
