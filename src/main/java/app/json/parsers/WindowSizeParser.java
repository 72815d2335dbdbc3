/*
 * Resolves a text value to a window-size code by walking the codes from JsonEnumValues.values(3)
 * and naming 1, 2 and 3 "small", "medium" and "large". It returns the first code whose name equals
 * the input lower-cased with Locale.ROOT, so "Medium" yields 2.
 */
package app.json.parsers;

import com.urbanairship.json.JsonException;

import java.util.Locale;

import dalnobex.JsonEnumValues;

public abstract class WindowSizeParser {
    public static int from(String value) {
        try {
            int[] types = JsonEnumValues.values(3);
            int count = types.length;
            int i = 0;
            while (i < count) {
                int type = types[i];
                String name;
                switch (type) {
                    case 1: name = "small"; break;
                    case 2: name = "medium"; break;
                    case 3: name = "large"; break;
                    default: name = null; break;
                }
                if (name.equals(value.toLowerCase(Locale.ROOT))) {
                    return type;
                }
                i++;
            }
            // Reached only when no code matches. The catch rethrows this checked JsonException
            // unchanged through sneakyThrow, so from needs no throws clause.
            throw new JsonException("Unknown WindowSize value: " + value, 0);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
