package app.support;

/**
 * Ends a toString text: appends the last field's value, then the closing text.
 */
public abstract class StringBuilderFinisher {
    public static String finish(String suffix, StringBuilder builder, boolean value) {
        return builder.append(value).append(suffix).toString();
    }
}
