package com.caltano.platform.swiftlyservice.contentmanagement.api;

import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

/**
 * Convenience helpers for building query parameter maps.
 * */
public abstract class QueryParams {
    /**
     * Stores the value as a single-element list of its string form under the given key.
     * */
    public static void putSingleValue(Integer value, LinkedHashMap map, String key) {
        // A null value is stored as the string "null". An existing key has its value replaced but
        // keeps its place in the map.
        map.put(key, CollectionsKt.G(String.valueOf(value)));
    }
}
