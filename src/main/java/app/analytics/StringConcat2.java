/*
 * Joins two strings through a new StringBuilder seeded with the first.
 */
package app.analytics;

public abstract class StringConcat2 {

    /**
     * For example "ab" and "cd" give "abcd".
     */
    public static String concat(String s, String s2) {
        return new StringBuilder(s).append(s2).toString();
    }
}
