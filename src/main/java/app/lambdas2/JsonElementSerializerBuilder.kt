/*
 * Builds pieces of kotlinx.serialization support chosen by caseIndex. Index 0 casts to String, and
 * index 1 passes a String to a product card helper. Index 2 looks up a nullable serializer for a
 * class. Every other index adds the five JsonElement subtypes as elements of a class descriptor
 * being built.
 */
package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.`JsonElementSerializersKt$defer$1`
import kotlinx.serialization.json.a_2
import kotlinx.serialization.serializerOrNull
import ui.rewards.serializers.JsonArraySerializerProvider
import ui.rewards.serializers.JsonObjectSerializerProvider
import ui.rewards.serializers.NullOrIntentProvider
import ui.rewards.serializers.PrimitiveOrExternalEventProvider

 class JsonElementSerializerBuilder(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                return Unit
            }
            1 -> return SwiftlyHProductCardViewState.Loaded.Qualified.discardStringOne(arg as kotlin.String)
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass: KClass<Any> = arg as KClass<Any>
                // Resolution order is the class's own serializer, then a polymorphic serializer
                // for interfaces, otherwise null. For example, an interface without a generated
                // serializer yields PolymorphicSerializer, while a plain class without one yields
                // null.
                var serializer: KSerializer<Any>? = kClass.serializerOrNull()
                val serializer1: KSerializer<Any>? = if (serializer == null) {
                    if (kClass.isInterface()) {
                        PolymorphicSerializer(kClass)
                    } else {
                        null
                    }
                } else {
                    serializer
                }
                // A found serializer is made nullable so it also handles null values. If none was
                // found, the result is null rather than a serializer.
                return serializer1?.nullable
            }
            else -> {
                (arg as ClassSerialDescriptorBuilder).element(
                    "JsonPrimitive",
                    `JsonElementSerializersKt$defer$1`(PrimitiveOrExternalEventProvider(0))
                )
                // Elements take descriptor indices in call order, from JsonPrimitive at 0 to
                // JsonArray at 4, so reordering these calls changes the indices.
                arg.element(
                    "JsonNull",
                    `JsonElementSerializersKt$defer$1`(NullOrIntentProvider(0))
                )
                arg.element(
                    "JsonLiteral",
                    `JsonElementSerializersKt$defer$1`(a_2())
                )
                // Each provider is wrapped in the defer helper, so its descriptor is resolved only
                // when first used. This lets the object and array descriptors refer back to
                // JsonElement without recursing while this one is built.
                arg.element(
                    "JsonObject",
                    `JsonElementSerializersKt$defer$1`(JsonObjectSerializerProvider())
                )
                arg.element(
                    "JsonArray",
                    `JsonElementSerializersKt$defer$1`(JsonArraySerializerProvider())
                )
                return Unit
            }
        }
    }
}
