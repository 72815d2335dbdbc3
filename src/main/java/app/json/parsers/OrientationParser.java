/*
 * Maps a text value to an orientation code by scanning the codes from JsonEnumValues.values(2),
 * naming code 1 "portrait" and code 2 "landscape". It returns the first code whose name equals the
 * lower-cased input.
 */
package app.json.parsers;

import com.urbanairship.json.JsonException;

import java.util.Locale;

import dalnobex.JsonEnumValues;

public abstract class OrientationParser {
    public static int from(String value) {
        try {
            int[] types = JsonEnumValues.values(2);
            int count = types.length;
            int i = 0;
            while (i < count) {
                int type = types[i];
                String name = (type != 1) ? ((type != 2) ? null : "landscape") : "portrait";
                // The input is lower-cased with Locale.ROOT, so "Landscape" and "LANDSCAPE" both
                // match code 2 whatever the device locale.
                if (name.equals(value.toLowerCase(Locale.ROOT))) {
                    return type;
                }
                i++;
            }
            throw new JsonException("Unknown Orientation value: " + value, 0);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
