/*
 * Puts first under key1 and then second under key2, so if the two keys are equal, second wins.
 */
package app.util2;

import java.util.HashMap;

public abstract class MapEntryHelper {
    public static void putEntries(int first, HashMap map, String key1, int second, String key2) {
        map.put(key1, first);
        map.put(key2, second);
    }
}
