/*
 * Appends a function's string form and a suffix, returning everything the builder holds, including
 * earlier text.
 */
package app.compose.util;

import kotlin.jvm.functions.Function1;

public abstract class FunctionStringBuilder {
    public static String buildLabel(StringBuilder sb, Function1 function1, String suffix) {
        sb.append(function1);
        sb.append(suffix);
        return sb.toString();
    }
}
