/*
 * Converts the loaded state of a vertical product card, with its twelve elements, to and from
 * kotlinx.serialization formats. The descriptor defines the element order, and the
 * childSerializers array and the decode branches use the same order. Decoding fills one local per
 * element and sets a matching mask bit. Nested values are decoded through the NewPrice, OnPromo
 * and other view-state serializers, or through entries of Loaded's own serializer table. Encoding
 * is delegated to Loaded's write function.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded.PriceTemplate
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
object `SwiftlyVProductCardViewState$Loaded$$serializer` : GeneratedSerializer<SwiftlyVProductCardViewState.Loaded> {
    /**
     * Only id, visibilityTrackerViewState and productTitleTextViewState are optional. flag,
     * addToListButton, buttonOrStepper and productTitleSemanticText are required keys, but their
     * values may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVProductCardViewState.Loaded", this, 12).apply {
            addElement("id", true)
            addElement("imageSource", false)
            addElement("flag", false)
            addElement("addToListButton", false)
            addElement("buttonOrStepper", false)
            addElement("priceTemplate", false)
            addElement("productTitleSemanticText", false)
            addElement("hasCoupons", false)
            addElement("isSponsored", false)
            addElement("visibilityTrackerViewState", true)
            addElement("cardAction", false)
            addElement("productTitleTextViewState", true)
        }

    /**
     * Positions 1, 5 and 10 are taken from Loaded's table unchanged. Positions 4 and 6 are cast so
     * nullable can be applied. The others are fixed serializers, with nullable on every element
     * whose value may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyVProductCardViewState.Loaded.`$childSerializers`
        val stringSerializer = String.serializer()
        // Named only for readability; it is the same table entry that deserialize casts at index
        // 1.
        val imageSourceTypeSerializer = childSerializers[1]
        return arrayOf(
            stringSerializer,
            imageSourceTypeSerializer,
            `SwiftlyFlagViewState$$serializer`.nullable,
            `SwiftlyButtonViewState$$serializer`.nullable,
            (childSerializers[4] as KSerializer<SwiftlyButtonOrStepperViewState>).nullable,
            childSerializers[5],
            (childSerializers[6] as KSerializer<SemanticText>).nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            `SwiftlyVisibilityTrackerViewState$$serializer`.nullable,
            childSerializers[10],
            `SwiftlyTextViewState$$serializer`.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVProductCardViewState.Loaded {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyVProductCardViewState.Loaded.`$childSerializers`

        // Each local starts at null or false and keeps that value when its element is not in the
        // input.
        var id: String? = null
        var imageSourceType: SwiftlyImageSource? = null
        var flagViewState: SwiftlyFlagViewState? = null
        var addToListButtonType: SwiftlyButtonViewState? = null
        var buttonOrStepperViewState: SwiftlyButtonOrStepperViewState? = null
        var priceTemplateType: PriceTemplate? = null
        var productTitleSemanticText: SemanticText? = null
        var hasCoupons = false
        var isSponsored = false
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        // The card action is a suspend lambda, decoded with whatever serializer Loaded's table
        // holds at index 10.
        var cardAction: (suspend () -> Unit)? = null
        var productTitleTextViewState: SwiftlyTextViewState? = null

        // Bit n is set once element n was read; the constructor uses it for defaults and required fields.
        var seenFields = 0
        var done = false
        while (!done) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // id is read as a plain string. An omitted id leaves it null and bit 1 clear.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // The image source is decoded as non-null, so unlike the flag below it has no
                    // null form.
                    imageSourceType = compositeDecoder.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<SwiftlyImageSource>, imageSourceType)
                    seenFields = seenFields or 2
                }
                2 -> {
                    flagViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, `SwiftlyFlagViewState$$serializer`, flagViewState)
                    seenFields = seenFields or 4
                }
                3 -> {
                    addToListButtonType =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 3, `SwiftlyButtonViewState$$serializer`, addToListButtonType)
                    seenFields = seenFields or 8
                }
                4 -> {
                    // Nullable decode because the button-or-stepper slot may be explicitly null;
                    // bit 0x10 is set either way.
                    buttonOrStepperViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        childSerializers[4] as KSerializer<SwiftlyButtonOrStepperViewState>,
                        buttonOrStepperViewState
                    )
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    // Dispatches through Loaded's table entry for PriceTemplate, which can yield a
                    // NewPrice or an OnPromo value.
                    priceTemplateType = compositeDecoder.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<PriceTemplate>, priceTemplateType)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    productTitleSemanticText = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, childSerializers[6] as KSerializer<SemanticText>, productTitleSemanticText)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    hasCoupons = compositeDecoder.decodeBooleanElement(descriptor, 7)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    // Both flags decode as primitives, so they can never be null, only absent.
                    isSponsored = compositeDecoder.decodeBooleanElement(descriptor, 8)
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    visibilityTrackerViewState =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 9, `SwiftlyVisibilityTrackerViewState$$serializer`, visibilityTrackerViewState)
                    seenFields = seenFields or 0x200
                }
                10 -> {
                    // Non-nullable decode: cardAction is required and has no null form here.
                    cardAction = compositeDecoder.decodeSerializableElement(descriptor, 10, childSerializers[10] as KSerializer<suspend () -> Unit>, cardAction)
                    seenFields = seenFields or 0x400
                }
                11 -> {
                    productTitleTextViewState =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 11, `SwiftlyTextViewState$$serializer`, productTitleTextViewState)
                    // 0x800 is bit 11, the highest. Example: every required element (1 to 8 and
                    // 10) gives mask 0x1FE | 0x400 = 0x5FE, and all twelve give 0xFFF.
                    seenFields = seenFields or 0x800
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        // Ends the structure before construction so the decoder consumes the closing of this
        // object.
        compositeDecoder.endStructure(descriptor)
        // The mask and all twelve locals are passed in descriptor order, and the final argument is
        // null. A mismatch in argument order would silently assign values to the wrong properties.
        return SwiftlyVProductCardViewState.Loaded(
            seenFields, id, imageSourceType, flagViewState, addToListButtonType, buttonOrStepperViewState, priceTemplateType, productTitleSemanticText, hasCoupons, isSponsored, visibilityTrackerViewState, cardAction, productTitleTextViewState, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVProductCardViewState.Loaded) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Loaded's write function emits every field, so this object only brackets it with begin
        // and end calls.
        SwiftlyVProductCardViewState.Loaded.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Loaded is not generic, so no type-argument serializers are returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
