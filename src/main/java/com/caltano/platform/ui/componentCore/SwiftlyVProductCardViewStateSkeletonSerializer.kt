/*
 * Converts the Skeleton state of the product card to and from a kotlinx.serialization structure
 * with a single string element, id. The descriptor marks id optional. Deserialize reads it as a
 * primitive string and records its presence in a bit mask. Serialize delegates to
 * Skeleton.writeSelf inside beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("")
object SwiftlyVProductCardViewStateSkeletonSerializer :
    GeneratedSerializer<SwiftlyVProductCardViewState.Skeleton> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Skeleton", this, 1).also {
            // Element names come from an array and are each added with true, so every name listed
            // here is optional; a name added here needs a serializer at the same position in
            // childSerializers.
            val swiftlyFieldNames = arrayOf("id")
            swiftlyFieldNames.forEachIndexed { i, it2 -> it.addElement(it2, true) }
        }

    /**
     * The single String serializer matches element 0, id.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    override fun deserialize(decoder: Decoder): SwiftlyVProductCardViewState.Skeleton {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Only bit 0x01 is used: 1 when id was read, 0 when the input had no id.
        var index = 0
        var field0: String? = null // id
        var readAll = true
        while (readAll) {
             when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // id is read as a primitive string with no previous value, so a repeated id
                    // leaves the last one read.
                    field0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 0x01
                }
            else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // When id is absent, null goes to the constructor with the mask 0, so the constructor can
        // tell a missing id apart from one that was read.
        return SwiftlyVProductCardViewState.Skeleton(
            index = index,
            id = field0,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVProductCardViewState.Skeleton) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVProductCardViewState.Skeleton.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
