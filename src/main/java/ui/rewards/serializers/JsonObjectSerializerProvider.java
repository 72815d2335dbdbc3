/*
 * Function0 that always supplies the kotlinx JSON object serializer singleton, the same instance
 * on every call.
 */
package ui.rewards.serializers;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.JsonObjectSerializer;

public final class JsonObjectSerializerProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return JsonObjectSerializer.INSTANCE;
    }
}
