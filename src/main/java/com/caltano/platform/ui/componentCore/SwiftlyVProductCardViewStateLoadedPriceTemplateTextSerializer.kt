/*
 * Converts a Text price template to and from a kotlinx.serialization structure holding a semantic
 * text and a text view state. Unlike the other price templates, both element serializers are
 * wrapped as nullable. Deserialize reads each element with the nullable decode call, so an
 * explicit null in the input is accepted as a value. Serialize delegates to Text.writeSelf between
 * beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("")
object SwiftlyVProductCardViewStateLoadedPriceTemplateTextSerializer :
    GeneratedSerializer<SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text> {
    /**
     * textSemanticText is required and textTextViewState is optional; being required is separate
     * from being nullable, so a present but null textSemanticText still sets its bit.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text", this, 2).also {
            it.addElement("textSemanticText", false)
            it.addElement("textTextViewState", true)
        }

    /**
     * Both serializers are wrapped with nullable so that the element descriptors allow null; the
     * cast only fixes the type of the array entry before wrapping.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text.`$childSerializers`[0] as KSerializer<SemanticText>).nullable, SwiftlyTextViewStateSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text.`$childSerializers`
        // Bit 0x01 marks textSemanticText and 0x02 marks textTextViewState, so an input with both
        // present, even as nulls, gives 3.
        var index = 0
        var field0: SemanticText? = null // textSemanticText
        var field1: SwiftlyTextViewState? = null // textTextViewState
        var readAll = true
        while (readAll) {
             when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // decodeNullableSerializableElement lets the format return null for this
                    // element, and the previous value is passed along for a repeated key.
                    field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<SemanticText>, field0)
                    index = index or 0x01
                }
                1 -> {
                    field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SwiftlyTextViewStateSerializer, field1)
                    index = index or 0x02
                }
            else -> throw UnknownFieldException(elementIndex)
            }
        }
        // After the structure is closed, the two possibly null values and the mask go to the
        // constructor; an absent element and an explicit null both leave the variable null and
        // differ only in the mask bit.
        compositeDecoder.endStructure(descriptor)
        return SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text(
            index = index,
            textSemanticText = field0,
            textTextViewState = field1,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVProductCardViewState.Loaded.PriceTemplate.Text.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
