/*
 * Converts SwiftlyChallengeCoreViewState.Skeleton to and from a one-element record whose only
 * element, id, is optional. Decoding loops until the format reports no more elements and then
 * builds the object from id and a presence mask. Encoding leaves the element write to the class's
 * write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object `SwiftlyChallengeCoreViewState$Skeleton$$serializer` : GeneratedSerializer<SwiftlyChallengeCoreViewState.Skeleton> {
    /**
     * A single element at index 0 is marked optional, so an empty record is accepted on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Skeleton", this, 1).apply {
        addElement("id", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCoreViewState.Skeleton {
        val descriptor: SerialDescriptor = descriptor

        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var decoding = true
        // Bit 0 is set once the id has been read.
        var seenMask = 0

        while (decoding) {
            val k: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (k) {
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Setting the mask to 1 outright equals or-ing bit 0, since no other bit
                    // exists; a repeated id overwrites the earlier string.
                    seenMask = 1
                }
                -1 -> decoding = false
                else -> throw UnknownFieldException(k)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Example: input with an id yields mask 1, while an empty record passes mask 0 with id
        // still null; the last argument is always null.
        return SwiftlyChallengeCoreViewState.Skeleton(seenMask, id, null)
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCoreViewState.Skeleton) {
        val descriptor: SerialDescriptor = descriptor

        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyChallengeCoreViewState.Skeleton.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
