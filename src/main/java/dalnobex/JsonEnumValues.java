package dalnobex;

/**
 * The values of the app's int-typed JSON enums, which run from 1 up to their count.
 */
public abstract class JsonEnumValues {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
