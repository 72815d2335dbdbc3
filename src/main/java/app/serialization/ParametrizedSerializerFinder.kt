/*
 * Finds the serializer of a generic class from its type arguments, resolving each argument's
 * serializer against an empty module, and returns null when the class provides none; a second
 * function takes two strings and does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

class ParametrizedSerializerFinder : Function2<KClass<Any>, List<KType>, KSerializer<out Any>?> {
    override fun invoke(kClass: KClass<Any>, types: List<KType>): KSerializer<out Any>? {
        // The !! throws if the argument lookup returns null, and the class serializer found
        // afterwards is returned without a nullable wrapper.
        val typedArgs = EmptySerializersModule().serializersForParameters(types, true)!!

        // The first type argument supplies the element classifier when kClass is an array
        return kClass.parametrizedSerializerOrNull(typedArgs) { types[0].classifier }
    }
}

class IgnoredStringPairHandler : Function2<String, String, Unit> {
    override fun invoke(first: String, second: String) {
        // Both values are intentionally ignored
    }
}
