/*
 * Converts a RegPrice price template to and from any kotlinx.serialization format as a structure
 * of two elements: a semantic text and a text view state. The descriptor fixes the element names,
 * their order and which ones are optional, and childSerializers gives one serializer per element
 * in that same order. Deserialize reads elements in whatever order the decoder yields them and
 * records each one in a bit mask. Serialize leaves the writing of elements to RegPrice.writeSelf,
 * called between beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("")
object SwiftlyVProductCardViewStateLoadedPriceTemplateRegPriceSerializer :
    GeneratedSerializer<SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice> {
    /**
     * The second argument of addElement marks an element optional, so regPriceSemanticText is
     * required and regPriceTextViewState may be absent. Passing this lets the descriptor take
     * element descriptors from childSerializers, so both lists must keep the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice", this, 2).also {
            it.addElement("regPriceSemanticText", false)
            it.addElement("regPriceTextViewState", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice.`$childSerializers`[0], SwiftlyTextViewStateSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice.`$childSerializers`
        // Bit mask of the elements read: 0x01 for regPriceSemanticText and 0x02 for
        // regPriceTextViewState, so reading both gives 3 and reading only the first gives 1.
        var index = 0
        var field0: SemanticText? = null // regPriceSemanticText
        var field1: SwiftlyTextViewState? = null // regPriceTextViewState
        var readAll = true
        while (readAll) {
             // -1 means the decoder has no more elements, and any index other than 0 or 1 throws
             // UnknownFieldException.
             when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated element is
                    // decoded again and the variable keeps the last result.
                    field0 = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<SemanticText>, field0)
                    index = index or 0x01
                }
                1 -> {
                    field1 = compositeDecoder.decodeSerializableElement(descriptor, 1, SwiftlyTextViewStateSerializer, field1)
                    index = index or 0x02
                }
            else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure comes after the loop so the decoder can close the structure; an element
        // that never appeared leaves its variable null and its bit clear in the mask handed to the
        // constructor.
        compositeDecoder.endStructure(descriptor)
        return SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice(
            index = index,
            regPriceSemanticText = field0,
            regPriceTextViewState = field1,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVProductCardViewState.Loaded.PriceTemplate.RegPrice.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
