/*
 * Appends three strings to a caller-supplied builder and returns its whole text.
 */
package app.analytics;

public abstract class StringBuilderAppend3 {

    /**
     * The builder is changed in place and keeps what it already held: sb "a" plus "b","c","d"
     * returns "abcd".
     */
    public static String appendAll(StringBuilder sb, String s, String s2, String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }
}
