// Stand-in for the "brimelio" analytics client (com.brimelio.android): a string-keyed map of values.
package com.brimelio.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueMap extends LinkedHashMap<String, Object> {
    public ValueMap() {
    }

    ValueMap(Map<String, Object> map) {
        super(map);
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
