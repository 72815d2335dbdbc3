/*
 * Starts a new builder from five strings and returns the builder itself, not a String.
 */
package app.analytics;

public abstract class StringBuilderConcat5 {

    /**
     * Returning the builder lets the caller keep appending; s seeds the builder and must not be
     * null.
     */
    public static StringBuilder concat(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5);
    }
}
