// Stand-in for the "brimelio" analytics client (com.brimelio.android): the base of the payloads
// (the tree holds ScreenPayload). Its fields live in a plain map.
package com.brimelio.android.payloads;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BasePayload {
    public enum Type { screen }

    protected final Map<String, Object> delegate = new LinkedHashMap<>();

    protected BasePayload(Type type, String messageId, String anonymousId, Date timestamp, LinkedHashMap integrations, String eventUUID) {
        delegate.put("type", type);
        delegate.put("messageId", messageId);
        delegate.put("anonymousId", anonymousId);
        delegate.put("timestamp", timestamp);
        delegate.put("integrations", integrations);
        delegate.put("uuid", eventUUID);
    }
}
