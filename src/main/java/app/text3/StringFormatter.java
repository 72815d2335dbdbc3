/*
 * Joins prefix, first, separator and second in that order, so format("v", 1, 2, ".") gives "v1.2".
 */
package app.text3;

public abstract class StringFormatter {
    public static String format(String prefix, int first, int second, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }
}
