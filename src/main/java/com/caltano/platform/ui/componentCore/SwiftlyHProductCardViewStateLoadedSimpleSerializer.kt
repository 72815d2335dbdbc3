/*
 * Converts SwiftlyHProductCardViewState.Loaded.Simple to and from any kotlinx.serialization format
 * as a structure of 20 named elements. The descriptor fixes each element's name, index and
 * optional flag, and childSerializers gives the serializer for each index in that same order.
 * deserialize takes elements in whatever order the decoder reports them, while serialize hands the
 * field writes to the class itself. The element index, the descriptor order, the bit position in
 * deserialize and the constructor argument order must all stay aligned, so inserting or reordering
 * an element means changing each of them together.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Singleton serializer for the Simple loaded card state; any reference to it raises a deprecation
 * warning. The internal-API opt-in is needed because it implements GeneratedSerializer and builds
 * a PluginGeneratedSerialDescriptor.
 */
@OptIn(InternalSerializationApi::class)
@Deprecated(message = "marked deprecated to prevent this class to be used publicly")
object `SwiftlyHProductCardViewState$Loaded$Simple$$serializer` :
    GeneratedSerializer<SwiftlyHProductCardViewState.Loaded.Simple> {
    /**
     * The serial name is the fully qualified class name, and the declared count of 20 must equal
     * the number of addElement calls below. The second addElement argument says whether input may
     * omit the element: cardAction, dividerViewState and every element from index 12
     * (validDatesText) to 19 (priceTextViewState) are optional, while indexes 0 to 8 and
     * buttonOrStepper at 10 are not.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState.Loaded.Simple", this, 20).apply {
            addElement("id", false)
            addElement("imageSource", false)
            addElement("flag", false)
            addElement("priceSemanticText", false)
            addElement("productDescriptionSemanticText", false)
            // hasCoupons takes index 5 and isSponsored index 6; both are required here.
            addElement("hasCoupons", false)
            addElement("isSponsored", false)
            addElement("aisleText", false)
            addElement("addToListButtonViewState", false)
            addElement("cardAction", true)
            addElement("buttonOrStepper", false)
            addElement("dividerViewState", true)
            addElement("validDatesText", true)
            addElement("currentPriceText", true)
            addElement("visibilityTrackerViewState", true)
            addElement("aisleTextViewState", true)
            addElement("currentPriceTextViewState", true)
            addElement("productDescriptionTextViewState", true)
            addElement("validDatesTextViewState", true)
            addElement("priceTextViewState", true)
        }

    /**
     * Returns one serializer per element in index order, so entry n serves descriptor element n.
     * Entries 1, 3, 4, 9 and 10 are taken from the class's `$childSerializers` array at the same
     * positions, and the rest come from built-in or element-type serializer() functions.
     * `.nullable` marks elements that may hold null: aisleText at 7 accepts null, but id at 0, the
     * booleans at 5 and 6, and priceTextViewState at 19 do not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyHProductCardViewState.Loaded.Simple.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            SwiftlyFlagViewState.serializer().nullable,
            serializers[3],
            serializers[4].nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            SwiftlyButtonViewState.serializer().nullable,
            serializers[9],
            serializers[10].nullable,
            SwiftlyDividerViewState.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            SwiftlyVisibilityTrackerViewState.serializer().nullable,
            SwiftlyTextViewState.serializer().nullable,
            SwiftlyTextViewState.serializer().nullable,
            SwiftlyTextViewState.serializer().nullable,
            SwiftlyTextViewState.serializer().nullable,
            SwiftlyTextViewState.serializer()
        )
    }

    /**
     * Opens the structure, then loops, asking the decoder for the next element index until it
     * returns -1 (CompositeDecoder.DECODE_DONE). Each value is decoded with the serializer that
     * childSerializers lists for its index. Elements may arrive in any order and any may be
     * missing, and a missing element keeps its starting null or false. After endStructure, the
     * instance is built from the bit mask and the 20 values in index order.
     */
    override fun deserialize(decoder: Decoder): SwiftlyHProductCardViewState.Loaded.Simple {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once so that the casts at indexes 1, 3, 4, 9 and 10 use the same array entries
        // that childSerializers reports.
        val serializers = SwiftlyHProductCardViewState.Loaded.Simple.`$childSerializers`
        // Bit n is set once element n has been read; for example, priceTextViewState at index 19
        // ORs in 0x80000 = 1 shl 19. Input holding only id, hasCoupons and isSponsored ends with
        // 0x1 or 0x20 or 0x40 = 0x61. The constructor gets the mask, which separates an absent
        // element from one that was decoded as null or false.
        var bitMask0 = 0
        // Every local starts as null or false. That starting value reaches the object only when
        // its element never appears, and in that case the element's bit is clear.
        var id: String? = null
        var imageSource: SwiftlyImageSource? = null
        var flag: SwiftlyFlagViewState? = null
        var priceSemanticText: SemanticText? = null
        var productDescriptionSemanticText: SemanticText? = null
        // isSponsored and hasCoupons are declared in the opposite order to their indexes 6 and 5.
        // Each is assigned only in its own branch, so the declaration order has no effect.
        var isSponsored = false
        var hasCoupons = false
        var aisleText: String? = null
        var addToListButtonViewState: SwiftlyButtonViewState? = null
        var cardAction: Function1<*, *>? = null
        var buttonOrStepper: SwiftlyButtonOrStepperViewState? = null
        var dividerViewState: SwiftlyDividerViewState? = null
        var validDatesText: String? = null
        var currentPriceText: String? = null
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var aisleTextViewState: SwiftlyTextViewState? = null
        var currentPriceTextViewState: SwiftlyTextViewState? = null
        var productDescriptionTextViewState: SwiftlyTextViewState? = null
        var validDatesTextViewState: SwiftlyTextViewState? = null
        var priceTextViewState: SwiftlyTextViewState? = null
        var readingElements = true
        while (readingElements) {
            // Each call yields the index of the next element present in the input, or -1 once the
            // structure is exhausted.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Indexes 0 to 19 map to the descriptor elements; any other index throws
            // UnknownFieldException carrying that index, and decoding stops there.
            when (decodeElementIndex) {
                -1 -> {
                    readingElements = false
                }
                0 -> {
                    // decodeStringElement cannot produce null, which matches the plain String
                    // serializer listed at index 0.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // The current value is passed as the previous value, so if the input repeats
                    // an element, the decoder sees what was read before. The variable is then
                    // overwritten by the later read, and every branch below follows the same
                    // pattern.
                    imageSource = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<SwiftlyImageSource?>,
                        imageSource
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    // decodeNullableSerializableElement is used where the childSerializers entry
                    // is nullable, so a null in the input becomes null here.
                    // decodeSerializableElement serves indexes 1, 3, 9 and 19, whose entries are
                    // not wrapped.
                    flag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        SwiftlyFlagViewState.serializer(),
                        flag
                    )
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    priceSemanticText = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        3,
                        serializers[3] as KSerializer<SemanticText?>,
                        priceSemanticText
                    )
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    productDescriptionSemanticText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        serializers[4] as KSerializer<SemanticText?>,
                        productDescriptionSemanticText
                    )
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    hasCoupons = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    isSponsored = compositeDecoder.decodeBooleanElement(descriptor, 6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    aisleText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        aisleText
                    )
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    addToListButtonViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        SwiftlyButtonViewState.serializer(),
                        addToListButtonViewState
                    )
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    // cardAction is optional in the descriptor. When it is absent, it stays null
                    // and bit 0x200 (1 shl 9) stays clear.
                    cardAction = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        9,
                        serializers[9] as KSerializer<Function1<*, *>?>,
                        cardAction
                    )
                    bitMask0 = bitMask0 or 0x200
                }
                10 -> {
                    buttonOrStepper = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        serializers[10] as KSerializer<SwiftlyButtonOrStepperViewState?>,
                        buttonOrStepper
                    )
                    bitMask0 = bitMask0 or 0x400
                }
                11 -> {
                    dividerViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        SwiftlyDividerViewState.serializer(),
                        dividerViewState
                    )
                    bitMask0 = bitMask0 or 0x800
                }
                12 -> {
                    validDatesText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        String.serializer(),
                        validDatesText
                    )
                    bitMask0 = bitMask0 or 0x1000
                }
                13 -> {
                    currentPriceText = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        String.serializer(),
                        currentPriceText
                    )
                    bitMask0 = bitMask0 or 0x2000
                }
                14 -> {
                    visibilityTrackerViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        SwiftlyVisibilityTrackerViewState.serializer(),
                        visibilityTrackerViewState
                    )
                    bitMask0 = bitMask0 or 0x4000
                }
                15 -> {
                    aisleTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        SwiftlyTextViewState.serializer(),
                        aisleTextViewState
                    )
                    bitMask0 = bitMask0 or 0x8000
                }
                16 -> {
                    currentPriceTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        SwiftlyTextViewState.serializer(),
                        currentPriceTextViewState
                    )
                    bitMask0 = bitMask0 or 0x10000
                }
                17 -> {
                    productDescriptionTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        SwiftlyTextViewState.serializer(),
                        productDescriptionTextViewState
                    )
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    validDatesTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        SwiftlyTextViewState.serializer(),
                        validDatesTextViewState
                    )
                    bitMask0 = bitMask0 or 0x40000
                }
                // Index 19 is the only text view state decoded with the plain, non-nullable
                // serializer, in line with the last childSerializers entry.
                19 -> {
                    priceTextViewState = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        19,
                        SwiftlyTextViewState.serializer(),
                        priceTextViewState
                    )
                    bitMask0 = bitMask0 or 0x80000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Reached only after the loop sees -1, and it lets the format close the structure before
        // the object is built. If an element decode or UnknownFieldException throws first, this
        // call is skipped.
        compositeDecoder.endStructure(descriptor)
        // After the mask, arguments follow index order. This includes the Simple-specific order of
        // the text view states at 15 to 19 (aisle, currentPrice, productDescription, validDates,
        // price). The final argument is passed as null.
        return SwiftlyHProductCardViewState.Loaded.Simple(
            bitMask0,
            id,
            imageSource,
            flag,
            priceSemanticText,
            productDescriptionSemanticText,
            hasCoupons,
            isSponsored,
            aisleText,
            addToListButtonViewState,
            cardAction,
            buttonOrStepper,
            dividerViewState,
            validDatesText,
            currentPriceText,
            visibilityTrackerViewState,
            aisleTextViewState,
            currentPriceTextViewState,
            productDescriptionTextViewState,
            validDatesTextViewState,
            priceTextViewState,
            null
        )
    }

    /**
     * Opens the structure, lets the class's write$Self function emit the fields against this
     * descriptor, then closes it. endStructure has to follow the writes so the format can
     * terminate the structure.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyHProductCardViewState.Loaded.Simple) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyHProductCardViewState.Loaded.Simple.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns an empty array, so no type-argument serializers are supplied for this type.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
