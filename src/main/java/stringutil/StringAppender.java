/*
 * Appends text, then a character, and returns the builder's entire contents.
 */
package stringutil;

public abstract class StringAppender {
    public static String appendStringAndChar(StringBuilder builder, String value, char ch) {
        // For example, builder "ab" with value "c" and ch 'd' yields "abcd", and the builder keeps
        // the appended text.
        builder.append(value).append(ch);
        return builder.toString();
    }
}
