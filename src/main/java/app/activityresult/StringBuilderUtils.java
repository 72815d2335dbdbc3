/*
 * Appends an int and then a char to the given builder and returns its whole text: "x", 7 and ';'
 * give "x7;".
 */
package app.activityresult;

public abstract class StringBuilderUtils {

    public static String appendIntAndChar(StringBuilder sb, int number, char c) {
        sb.append(number);
        sb.append(c);
        return sb.toString();
    }
}
