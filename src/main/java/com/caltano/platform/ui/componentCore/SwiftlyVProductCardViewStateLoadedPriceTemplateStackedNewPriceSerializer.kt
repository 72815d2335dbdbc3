/*
 * Converts a StackedNewPrice price template to and from a kotlinx.serialization structure of seven
 * elements: three semantic texts, a highlight flag and three text view states. The descriptor
 * fixes element names, order and optionality, and childSerializers lines up one serializer with
 * each element in that same order. Deserialize keeps one local per element plus a bit mask. It
 * fills them as the decoder reports indices and then passes all of them to the constructor.
 * Serialize wraps StackedNewPrice.writeSelf in beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("")
object SwiftlyVProductCardViewStateLoadedPriceTemplateStackedNewPriceSerializer :
    GeneratedSerializer<SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice> {
    /**
     * The three semantic texts (indices 0 to 2) are required, while isHighlighted and the three
     * view states (indices 3 to 6) are marked optional by the true argument.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice", this, 7).also {
            it.addElement("newPriceSemanticText", false)
            it.addElement("regPriceSemanticText", false)
            it.addElement("promoStringSemanticText", false)
            it.addElement("isHighlighted", true)
            it.addElement("newPriceTextViewState", true)
            it.addElement("regPriceTextViewState", true)
            it.addElement("promoPriceTextViewState", true)
        }

    /**
     * Slots 0 to 2 come from the StackedNewPrice serializer array, slot 3 is the plain Boolean
     * serializer and slots 4 to 6 share SwiftlyTextViewStateSerializer; the positions must match
     * the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice.`$childSerializers`
        return arrayOf(serializers[0], serializers[1], serializers[2], Boolean.serializer(), SwiftlyTextViewStateSerializer, SwiftlyTextViewStateSerializer, SwiftlyTextViewStateSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice.`$childSerializers`
        // One bit per element, from 0x01 for index 0 up to 0x40 for index 6. Reading only the
        // three required texts gives 0x07 = 7, adding isHighlighted gives 15 and reading all seven
        // gives 0x7F = 127.
        var index = 0
        var field0: SemanticText? = null // newPriceSemanticText
        var field1: SemanticText? = null // regPriceSemanticText
        var field2: SemanticText? = null // promoStringSemanticText
        // Unlike the nullable locals, the flag starts as false, so when the element is missing,
        // false goes to the constructor with bit 0x08 clear.
        var field3: Boolean = false // isHighlighted
        var field4: SwiftlyTextViewState? = null // newPriceTextViewState
        var field5: SwiftlyTextViewState? = null // regPriceTextViewState
        var field6: SwiftlyTextViewState? = null // promoPriceTextViewState
        var readAll = true
        while (readAll) {
             // Indices arrive in input order, not descriptor order; -1 ends the loop and any index
             // above 6 throws UnknownFieldException.
             when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    field0 = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<SemanticText>, field0)
                    index = index or 0x01
                }
                1 -> {
                    field1 = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<SemanticText>, field1)
                    index = index or 0x02
                }
                2 -> {
                    field2 = compositeDecoder.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<SemanticText>, field2)
                    index = index or 0x04
                }
                3 -> {
                    // A primitive element is read straight from the decoder, with no serializer
                    // and no previous value.
                    field3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    index = index or 0x08
                }
                4 -> {
                    field4 = compositeDecoder.decodeSerializableElement(descriptor, 4, SwiftlyTextViewStateSerializer, field4)
                    index = index or 0x10
                }
                5 -> {
                    field5 = compositeDecoder.decodeSerializableElement(descriptor, 5, SwiftlyTextViewStateSerializer, field5)
                    index = index or 0x20
                }
                6 -> {
                    field6 = compositeDecoder.decodeSerializableElement(descriptor, 6, SwiftlyTextViewStateSerializer, field6)
                    index = index or 0x40
                }
            else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask is passed with the values, so the constructor receives both what was read and
        // which elements were present.
        return SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice(
            index = index,
            newPriceSemanticText = field0,
            regPriceSemanticText = field1,
            promoStringSemanticText = field2,
            isHighlighted = field3,
            newPriceTextViewState = field4,
            regPriceTextViewState = field5,
            promoPriceTextViewState = field6,
            serializationConstructorMarker = null
        )
    }

    /**
     * writeSelf writes the elements between beginStructure and endStructure, and that order is
     * needed for the encoder to open and close the structure around them.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVProductCardViewState.Loaded.PriceTemplate.StackedNewPrice.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
