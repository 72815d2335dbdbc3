/*
 * Converts SwiftlyVerticalListViewState.Empty to and from kotlinx.serialization formats, using a
 * five-element descriptor whose indices drive childSerializers, the decode branches and the
 * presence bitmask. deserialize collects values in whatever order the decoder yields them and sets
 * one bit per element index. It then builds Empty from the mask and the values. serialize wraps
 * the companion's write$Self$ui_component_core_release call in beginStructure and endStructure.
 * Unlike the other list states, the empty-state element is read with
 * SwiftlyEmptyStateViewState.serializer() directly, not through an entry in $childSerializers.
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
object `SwiftlyVerticalListViewState$Empty$$serializer` :
    GeneratedSerializer<SwiftlyVerticalListViewState.Empty> {
    /**
     * The order differs from Coupons: here layoutStyle is index 3 and isSkeleton index 4, so bit
     * values and serializer slots cannot be copied between these serializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Empty",
        this,
        5
    ).apply {
        // Only emptyViewState is registered as required; the other four elements are optional and
        // may be absent from input.
        addElement("id", true)
        addElement("headlineViewState", true)
        addElement("emptyViewState", false)
        addElement("layoutStyle", true)
        addElement("isSkeleton", true)
    }

    /**
     * Slot 2 is the empty-state type's own serializer and slot 3 the layout style entry from
     * $childSerializers. Slots 0 and 4 use built-in serializers, and slot 1 makes the headline
     * serializer nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyVerticalListViewState.Empty.`$childSerializers`
        return arrayOf(
            String.serializer(),
            (serializers[1] as KSerializer<Any>).nullable,
            SwiftlyEmptyStateViewState.serializer(),
            serializers[3],
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Empty {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVerticalListViewState.Empty.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var emptyViewState: SwiftlyEmptyStateViewState? = null
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decoding = true
        // One bit per element index that was present in the input
        var seenElements = 0
        // Initial value kept when isSkeleton is absent from input.
        var isSkeleton = false
        while (decoding) {
            // A key seen twice runs its branch again and overwrites the local; an index outside 0
            // to 4 throws UnknownFieldException.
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
                    // Decoded with the same serializer that childSerializers puts in slot 2;
                    // changing one without the other would make the declared children and the
                    // actual decoding disagree.
                    emptyViewState = compositeDecoder.decodeSerializableElement(
                        descriptor, 2, SwiftlyEmptyStateViewState.serializer(), emptyViewState
                    )
                    seenElements = seenElements or 4
                }
                3 -> {
                    layoutStyle = compositeDecoder.decodeSerializableElement(
                        descriptor, 3, serializers[3] as KSerializer<SwiftlyVerticalListLayoutStyle>, layoutStyle
                    )
                    seenElements = seenElements or 8
                }
                4 -> {
                    isSkeleton = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    // Input with id, emptyViewState and isSkeleton gives 1 or 4 or 0x10 = 21,
                    // binary 10101, leaving the headline and layout bits clear.
                    seenElements = seenElements or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Pairs with beginStructure, so the decoder is left positioned after this object for
        // whatever is decoded next.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow the Empty constructor's order: mask, id, headline, emptyViewState,
        // layoutStyle, isSkeleton, then a trailing null.
        return SwiftlyVerticalListViewState.Empty(
            seenElements, id, headlineViewState, emptyViewState, layoutStyle, isSkeleton, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Empty) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVerticalListViewState.Empty.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
