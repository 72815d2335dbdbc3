/*
 * Joins five strings in argument order and returns the resulting String.
 */
package app.analytics;

public abstract class StringConcat5 {

    /**
     * The first string seeds the builder, so a null s throws NullPointerException.
     */
    public static String concat(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString();
    }
}
