/*
 * Appends an int and then a string, and returns the builder's full contents.
 */
package app.util;

public abstract class StringBuildUtil {

    public static String appendIntAndString(StringBuilder b, int i, String s) {
        return b.append(i).append(s).toString();
    }
}
