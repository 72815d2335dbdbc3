/*
 * Converts the NewPrice price template of a loaded product card to and from kotlinx.serialization
 * formats. The descriptor fixes five element names and their indices. childSerializers,
 * deserialize and the NewPrice write function all address elements by those same indices, so they
 * must stay in step. Decoding accepts elements in whatever order the decoder reports them and
 * records in an int mask which ones arrived. Encoding is handed entirely to NewPrice's own write
 * function, between beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.NewPrice
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `SwiftlyVProductCardViewState$Loaded$PriceTemplate$NewPrice$$serializer` : GeneratedSerializer<NewPrice> {
    /**
     * The boolean in each addElement call marks the element optional. Both semantic texts must
     * appear in the input, while isHighlighted and both text view states may be left out. The
     * count 5 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.NewPrice", this, 5).apply {
            addElement("newPriceSemanticText", false)
            addElement("regPriceSemanticText", false)
            addElement("isHighlighted", true)
            addElement("newPriceTextViewState", true)
            addElement("regPriceTextViewState", true)
        }

    /**
     * Entries follow descriptor index order. The first two come from NewPrice's own serializer
     * table and the last three are fixed. None is wrapped with nullable, unlike the promo text in
     * OnPromo.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        NewPrice.`$childSerializers`[0],
        NewPrice.`$childSerializers`[1],
        Boolean.serializer(),
        `SwiftlyTextViewState$$serializer`,
        `SwiftlyTextViewState$$serializer`,
    )

    override fun deserialize(decoder: Decoder): NewPrice {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = NewPrice.`$childSerializers`

        var newPriceSemanticText: SemanticText? = null
        var regPriceSemanticText: SemanticText? = null
        // Stays false when element 2 is missing; bit 4 is then clear in the mask.
        var isHighlighted = false
        var newPriceTextViewState: SwiftlyTextViewState? = null
        var regPriceTextViewState: SwiftlyTextViewState? = null

        // Bit n is set once element n was read; the constructor uses it for defaults and required fields.
        var seenFields = 0
        var done = false
        while (!done) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // The current value is passed as the previous value; it is still null unless
                    // index 0 was already read once in this loop.
                    newPriceSemanticText = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<SemanticText>, newPriceSemanticText)
                    seenFields = seenFields or 1
                }
                1 -> {
                    regPriceSemanticText = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<SemanticText>, regPriceSemanticText)
                    seenFields = seenFields or 2
                }
                2 -> {
                    isHighlighted = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    newPriceTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 3, `SwiftlyTextViewState$$serializer`, newPriceTextViewState)
                    seenFields = seenFields or 8
                }
                4 -> {
                    regPriceTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 4, `SwiftlyTextViewState$$serializer`, regPriceTextViewState)
                    // 0x10 is bit 4. Example: input holding only the two semantic texts and
                    // isHighlighted ends with mask 1|2|4 = 7.
                    seenFields = seenFields or 0x10
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        // Closes the structure after DECODE_DONE and before building the result, so the decoder
        // sees the object end before any value is returned.
        compositeDecoder.endStructure(descriptor)
        // The mask goes first, ahead of the raw values, some of which may still be null; the last
        // argument is always null here.
        return NewPrice(
            seenFields, newPriceSemanticText, regPriceSemanticText, isHighlighted, newPriceTextViewState, regPriceTextViewState, null
        )
    }

    override fun serialize(encoder: Encoder, value: NewPrice) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Field-by-field writing is delegated to NewPrice, so this object only opens and closes
        // the structure around it.
        NewPrice.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * An empty array: NewPrice takes no type arguments that need serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
