/*
 * Converts SwiftlyAdPlacementViewState.Multiple to and from kotlinx.serialization formats through
 * a six-element descriptor in which only ads is marked as not optional. deserialize reads elements
 * in the order the decoder reports them, records each index in a bit mask, and builds the object
 * from the locals and the mask. serialize places the class's write$Self between beginStructure and
 * endStructure. Element positions tie the descriptor, childSerializers, the when branches and the
 * mask bits together.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object `SwiftlyAdPlacementViewState$Multiple$$serializer` :
    GeneratedSerializer<SwiftlyAdPlacementViewState.Multiple> {
    /**
     * The count 6 must equal the number of addElement calls below, and each call's position is the
     * index matched in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState.Multiple",
        this,
        6,
    ).apply {
        addElement("id", isOptional = true)
        addElement("ads", isOptional = false)
        addElement("onClick", isOptional = true)
        addElement("onImpressionEvent", isOptional = true)
        addElement("onViewEvent", isOptional = true)
        addElement("shouldPrecacheImages", isOptional = true)
    }

    /**
     * id and shouldPrecacheImages use the built-in String and Boolean serializers, while indices 1
     * to 4 come from $childSerializers at the same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyAdPlacementViewState.Multiple.`$childSerializers`

        return arrayOf(
            StringSerializer,
            childSerializers[1],
            childSerializers[2],
            childSerializers[3],
            childSerializers[4],
            BooleanSerializer
        )
    }

    /**
     * The casts can't verify type arguments, so each $childSerializers entry must match the type
     * of the local it fills.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyAdPlacementViewState.Multiple {
        val descriptor: SerialDescriptor = descriptor
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)

        val serializers = SwiftlyAdPlacementViewState.Multiple.`$childSerializers`

        // For example, an input with ads and shouldPrecacheImages gives 2 | 32 = 34, and ads alone
        // gives 2.
        var bitMask = 0

        var id: String? = null
        var ads: List<AdData>? = null
        var onClick: ((String, String, Int, AdData) -> Unit)? = null
        var onImpressionEvent: ((String, String, ImpressionEventDetails) -> Unit)? = null
        var onViewEvent: ((String, String) -> Unit)? = null
        // Starts false, and if element 5 is absent this false reaches the constructor with bit 32
        // left clear.
        var shouldPrecacheImages = false

        var shouldDecode = true

        // The loop stops when the DECODE_DONE branch clears shouldDecode; elements arrive in
        // whatever order the format reports.
        while (shouldDecode) {
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
                }

                0 -> {
                    id = decoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    // The earlier list is handed in as the previous value in case the same index
                    // is reported twice.
                    ads = decoder.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<AdData>>, ads)
                    bitMask = bitMask or 2
                }

                2 -> {
                    onClick = decoder.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<(String, String, Int, AdData) -> Unit>, onClick)
                    bitMask = bitMask or 4
                }

                3 -> {
                    onImpressionEvent = decoder.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<(String, String, ImpressionEventDetails) -> Unit>, onImpressionEvent)
                    bitMask = bitMask or 8
                }

                4 -> {
                    onViewEvent = decoder.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<(String, String) -> Unit>, onViewEvent)
                    bitMask = bitMask or 16
                }

                5 -> {
                    // A repeated Boolean element simply overwrites the earlier one.
                    shouldPrecacheImages = decoder.decodeBooleanElement(descriptor, 5)
                    bitMask = bitMask or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // This is reached only after DECODE_DONE. An index outside 0..5 throws
        // UnknownFieldException first, leaving the structure unclosed.
        decoder.endStructure(descriptor)
        // bitMask tells the constructor which elements were decoded
        return SwiftlyAdPlacementViewState.Multiple(
            bitMask,
            id,
            ads,
            onClick,
            onImpressionEvent,
            onViewEvent,
            shouldPrecacheImages,
            null
        )
    }

    /**
     * Opens the structure, lets write$Self write through the composite encoder with this
     * descriptor, then closes it.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyAdPlacementViewState.Multiple) {
        val descriptor: SerialDescriptor = descriptor
        val localRef: CompositeEncoder = encoder.beginStructure(descriptor)

        SwiftlyAdPlacementViewState.Multiple.`write$Self`(value, localRef, descriptor)

        localRef.endStructure(descriptor)
    }

    /**
     * No type arguments are involved, so this returns the empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
