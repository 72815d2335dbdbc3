/*
 * Creates OpenTelemetry attribute keys from a name through the internal key factory, one helper
 * with LONG type and one with STRING type.
 */
package app.telemetry.attributes;

import io.opentelemetry.api.common.AttributeType;
import io.opentelemetry.api.internal.InternalAttributeKeyImpl;

public abstract class AttributeKeys {
    public static void createLongKey(String key) {
        InternalAttributeKeyImpl.create(key, AttributeType.LONG);
    }

    public static void createStringKey(String key) {
        InternalAttributeKeyImpl.create(key, AttributeType.STRING);
    }
}
