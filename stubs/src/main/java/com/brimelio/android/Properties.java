// Stand-in for the "brimelio" analytics client (com.brimelio.android): an event's properties.
package com.brimelio.android;

import java.util.Map;

public class Properties extends ValueMap {
    public Properties() {
    }

    Properties(Map<String, Object> map) {
        super(map);
    }
}
