/*
 * Converts the OnPromo price template of a loaded product card to and from kotlinx.serialization
 * formats. It follows the same index-keyed scheme as the NewPrice serializer. The difference is
 * that the promo text and the promo price view state may hold null. Decoding loops over reported
 * element indices, storing each value and setting one mask bit per index. Encoding delegates to
 * OnPromo's own write function inside a begin/end structure pair.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.OnPromo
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
object `SwiftlyVProductCardViewState$Loaded$PriceTemplate$OnPromo$$serializer` : GeneratedSerializer<OnPromo> {
    /**
     * Required elements are the regular price text and the promo text. The promo text must still
     * appear in the input even though its value may be null. isHighlighted and both text view
     * states may be omitted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate.OnPromo", this, 5).apply {
            addElement("regPriceSemanticText", false)
            addElement("promoStringSemanticText", false)
            addElement("isHighlighted", true)
            addElement("regPriceTextViewState", true)
            addElement("promoPriceTextViewState", true)
        }

    /**
     * Index 1 and index 4 are wrapped with nullable, so an explicit null there is accepted. Index
     * 0 and index 3 are not wrapped and need a value when present. The cast on index 1 is needed
     * because the shared table is typed with a star projection.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = OnPromo.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            childSerializers[0],
            (childSerializers[1] as KSerializer<SemanticText>).nullable,
            Boolean.serializer(),
            `SwiftlyTextViewState$$serializer`,
            `SwiftlyTextViewState$$serializer`.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): OnPromo {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = OnPromo.`$childSerializers`

        var regPriceSemanticText: SemanticText? = null
        var promoStringSemanticText: SemanticText? = null
        // Default when element 2 is absent; the mask then lacks bit 4.
        var isHighlighted = false
        var regPriceTextViewState: SwiftlyTextViewState? = null
        var promoPriceTextViewState: SwiftlyTextViewState? = null

        // Bit n is set once element n was read; the constructor uses it for defaults and required fields.
        var seenFields = 0
        var done = false
        while (!done) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    regPriceSemanticText = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<SemanticText>, regPriceSemanticText)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // Uses the nullable decode call because the promo text may be null. A null
                    // read here still sets bit 2, so "present as null" differs from "absent" in
                    // the mask.
                    promoStringSemanticText = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<SemanticText>, promoStringSemanticText)
                    seenFields = seenFields or 2
                }
                2 -> {
                    isHighlighted = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    // Regular price view state is decoded as non-null, unlike the promo price at
                    // index 4.
                    regPriceTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 3, `SwiftlyTextViewState$$serializer`, regPriceTextViewState)
                    seenFields = seenFields or 8
                }
                4 -> {
                    // An explicit null for the promo price is stored and still marks bit 0x10 as
                    // seen.
                    promoPriceTextViewState =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 4, `SwiftlyTextViewState$$serializer`, promoPriceTextViewState)
                    seenFields = seenFields or 0x10
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        // Must run after the loop ends and before construction, matching beginStructure above.
        compositeDecoder.endStructure(descriptor)
        // Example: input with regPriceSemanticText and a null promoStringSemanticText only gives
        // mask 1|2 = 3, and every other argument keeps its initial value.
        return OnPromo(
            seenFields, regPriceSemanticText, promoStringSemanticText, isHighlighted, regPriceTextViewState, promoPriceTextViewState, null
        )
    }

    override fun serialize(encoder: Encoder, value: OnPromo) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // OnPromo's write function emits the fields, so this object only opens and closes the
        // structure.
        OnPromo.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * OnPromo takes no type arguments, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
