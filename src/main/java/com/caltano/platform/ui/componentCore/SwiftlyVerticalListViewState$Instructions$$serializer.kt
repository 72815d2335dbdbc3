/*
 * Converts SwiftlyVerticalListViewState.Instructions to and from kotlinx.serialization formats
 * using a five-element descriptor. The descriptor's indices are shared by childSerializers, the
 * decode branches and the companion's $childSerializers array. deserialize loops over the indices
 * the decoder yields, stores each value and marks its index in a bitmask. It then constructs
 * Instructions from the mask and the values. serialize wraps the companion's
 * write$Self$ui_component_core_release call between beginStructure and endStructure.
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
object `SwiftlyVerticalListViewState$Instructions$$serializer` :
    GeneratedSerializer<SwiftlyVerticalListViewState.Instructions> {
    /**
     * The element order is id, headlineViewState, instructionViewStates, isSkeleton, layoutStyle,
     * which gives indices 0 to 4 and bits 1, 2, 4, 8 and 0x10.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Instructions",
        this,
        5
    ).apply {
        // instructionViewStates is the single required element; the other four are flagged
        // optional.
        addElement("id", true)
        addElement("headlineViewState", true)
        addElement("instructionViewStates", false)
        addElement("isSkeleton", true)
        addElement("layoutStyle", true)
    }

    /**
     * Each returned slot must match the descriptor index: built-in serializers for id and
     * isSkeleton, a nullable headline serializer at 1, and the list and layout entries from
     * $childSerializers at 2 and 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyVerticalListViewState.Instructions.`$childSerializers`
        return arrayOf(
            String.serializer(),
            (serializers[1] as KSerializer<Any>).nullable,
            serializers[2],
            Boolean.serializer(),
            serializers[4]
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Instructions {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVerticalListViewState.Instructions.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        // Typed List<*>, with the concrete element type carried by the slot-2 serializer cast at
        // decode time.
        var instructionViewStates: List<*>? = null
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decoding = true
        // One bit per element index that was present in the input
        var seenElements = 0
        // Left false when the input has no isSkeleton, and bit 8 then stays unset.
        var isSkeleton = false
        while (decoding) {
            // The decoder picks the next index, so branches may run in any order or more than
            // once, with later values overwriting earlier ones. Any index not in 0 to 4 or
            // DECODE_DONE throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The existing headline is passed as the previous value, which lets an
                    // updating decoder merge into it rather than replace it.
                    headlineViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, serializers[1] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState
                    )
                    seenElements = seenElements or 2
                }
                2 -> {
                    instructionViewStates = compositeDecoder.decodeSerializableElement(
                        descriptor, 2, serializers[2] as KSerializer<List<*>>, instructionViewStates
                    )
                    seenElements = seenElements or 4
                }
                3 -> {
                    isSkeleton = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    // For input carrying only instructionViewStates and isSkeleton, the mask ends
                    // as 4 or 8 = 12.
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
        // Closes the structure opened at the start, so the decoder is left just past this object.
        compositeDecoder.endStructure(descriptor)
        // Passes the mask, then each decoded value in constructor order, then a trailing null;
        // absent fields keep their initial null or false.
        return SwiftlyVerticalListViewState.Instructions(
            seenElements, id, headlineViewState, instructionViewStates, isSkeleton, layoutStyle, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Instructions) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Field encoding is done entirely by the companion's write method, and this object only
        // supplies the open structure and descriptor.
        SwiftlyVerticalListViewState.Instructions.`write$Self$ui_component_core_release`(
            value, compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Instructions declares no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
