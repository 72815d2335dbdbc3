package com.caltano.platform.swiftlyservice.contentmanagement.api;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Convenience helpers for building query parameter maps.
 * */
public abstract class QueryParams {
    /**
     * Stores the value as a single-element list of its string form under the given key.
     * */
    public static void putSingleValue(Integer value, Map<String, List<String>> map, String key) {
        // A null value is stored as the string "null". An existing key has its value replaced but
        // keeps its place in the map.
        map.put(key, Collections.singletonList(String.valueOf(value)));
    }

    /**
     * Stores the flag as "true" or "false" under the given key, so the parameter is always sent.
     * */
    public static void putFlag(boolean flag, Map<String, List<String>> map, String key) {
        map.put(key, Collections.singletonList(String.valueOf(flag)));
    }

    /**
     * Stores the flag as "true" or "false" under the given header name.
     * */
    public static void putHeaderFlag(boolean flag, Map<String, String> headers, String name) {
        headers.put(name, String.valueOf(flag));
    }
}
