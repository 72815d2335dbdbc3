/*
 * Selector 1 looks up a kotlinx.serialization serializer for a KClass. Selector 0 and every other
 * value only cast a String and return Unit. The file-wide suppression is what lets the lookup call
 * the library's internal isInterface check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas2

import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.internal.isInterface
import kotlin.reflect.KClass

class SerializerLookupLambda(val selector: Int) : (Any?) -> Any?  {
	@OptIn(InternalSerializationApi::class)
	@Suppress("UNCHECKED_CAST")
	override fun invoke(param1: Any?): Any?  {
		return when(selector) {
			0 -> Unit.also { param1 as String }
			1 -> {
				// A registered serializer wins, even for an interface. A concrete class with none
				// yields null rather than throwing, so callers must handle null.
				val key = param1 as KClass<Any>
				// Fall back to a polymorphic serializer for interfaces without a registered one
				key.serializerOrNull() ?: if(key.isInterface()) PolymorphicSerializer(key) else null
			}
			else -> {
				val tag = param1 as String
			}
		}
	}
}
