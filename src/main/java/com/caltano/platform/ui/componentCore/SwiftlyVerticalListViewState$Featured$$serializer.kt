/*
 * Converts SwiftlyVerticalListViewState.Featured to and from kotlinx.serialization formats through
 * a five-element descriptor. Its indices line up with childSerializers, the branches of
 * deserialize and the companion's $childSerializers array. deserialize reads elements in input
 * order, ORs one bit per index into a mask, and passes the mask with the values to the Featured
 * constructor. serialize brackets the companion's write$Self$ui_component_core_release call with
 * beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `SwiftlyVerticalListViewState$Featured$$serializer` :
    GeneratedSerializer<SwiftlyVerticalListViewState.Featured> {
    /**
     * Indices run id 0, headlineViewState 1, featuredViewStates 2, isSkeleton 3, layoutStyle 4;
     * every index and bit below depends on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Featured",
        this,
        5
    ).apply {
        // Only featuredViewStates is registered as required; id, the headline, isSkeleton and
        // layoutStyle are optional.
        addElement("id", true)
        addElement("headlineViewState", true)
        addElement("featuredViewStates", false)
        addElement("isSkeleton", true)
        addElement("layoutStyle", true)
    }

    /**
     * Slots 2 and 4 come unchanged from $childSerializers, slot 1 is the nullable form of the
     * headline entry, and id and isSkeleton use the built-in String and Boolean serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyVerticalListViewState.Featured.`$childSerializers`
        return arrayOf(
            String.serializer(),
            (serializers[1] as KSerializer<Any>).nullable,
            serializers[2],
            Boolean.serializer(),
            serializers[4]
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Featured {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVerticalListViewState.Featured.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        // Typed List<*> because its element type is fixed by the slot-2 serializer that is cast at
        // the decode call.
        var featuredViewStates: List<*>? = null
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decoding = true
        // One bit per element index that was present in the input
        var seenElements = 0
        // Stays false, with bit 8 clear, if isSkeleton never appears.
        var isSkeleton = false
        while (decoding) {
            // Branch order does not matter, because the decoder chooses which index comes next.
            // Repeated keys overwrite earlier values. Indices beyond 4 throw
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    headlineViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, serializers[1] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState
                    )
                    seenElements = seenElements or 2
                }
                2 -> {
                    // If this required list never appears, the local stays null and bit 4 stays
                    // clear when the constructor is called.
                    featuredViewStates = compositeDecoder.decodeSerializableElement(
                        descriptor, 2, serializers[2] as KSerializer<List<*>>, featuredViewStates
                    )
                    seenElements = seenElements or 4
                }
                3 -> {
                    isSkeleton = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    // isSkeleton is index 3 in this class, so its bit is 8; input with id,
                    // featuredViewStates and layoutStyle gives 1 or 4 or 0x10 = 21.
                    seenElements = seenElements or 8
                }
                4 -> {
                    layoutStyle = compositeDecoder.decodeSerializableElement(
                        descriptor, 4, serializers[4] as KSerializer<SwiftlyVerticalListLayoutStyle>, layoutStyle
                    )
                    seenElements = seenElements or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask goes first, then id, headline, list, isSkeleton and layoutStyle in constructor
        // order, then a trailing null.
        return SwiftlyVerticalListViewState.Featured(
            seenElements, id, headlineViewState, featuredViewStates, isSkeleton, layoutStyle, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Featured) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The structure is opened and closed here, while the companion's write method decides
        // which fields to write.
        SwiftlyVerticalListViewState.Featured.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Featured has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
