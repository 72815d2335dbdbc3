/*
 * Converts SwiftlyHProductCardViewState.Loaded.Text to and from any kotlinx.serialization format
 * as a structure of 20 named elements. The descriptor assigns names, indexes and optional flags,
 * and childSerializers supplies one serializer per index in the same order. deserialize collects
 * elements as the decoder reports them and records which ones it saw in a bit mask, while
 * serialize delegates the writes to the class. Compared with the Simple variant, hasCoupons is
 * optional, priceSemanticText and priceTextViewState may be null, and the text view states at
 * indexes 15 to 18 come in a different order.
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
 * Singleton serializer for the Text loaded card state; using it anywhere produces a deprecation
 * warning. The opt-in covers the internal GeneratedSerializer and PluginGeneratedSerialDescriptor
 * types it relies on.
 */
@OptIn(InternalSerializationApi::class)
@Deprecated(message = "marked deprecated to prevent this class to be used publicly")
object `SwiftlyHProductCardViewState$Loaded$Text$$serializer` :
    GeneratedSerializer<SwiftlyHProductCardViewState.Loaded.Text> {
    /**
     * The name is the fully qualified class name, and 20 must match the number of addElement
     * calls. The optional flag is true for hasCoupons at 5, cardAction at 9 and every element from
     * 11 (dividerViewState) to 19. Indexes 0 to 4, 6 to 8 and buttonOrStepper at 10 are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState.Loaded.Text", this, 20).apply {
            addElement("id", false)
            addElement("imageSource", false)
            addElement("flag", false)
            addElement("priceSemanticText", false)
            addElement("productDescriptionSemanticText", false)
            // hasCoupons may be omitted from input here; in that case its local stays false and
            // bit 0x20 stays clear.
            addElement("hasCoupons", true)
            addElement("isSponsored", false)
            addElement("aisleText", false)
            addElement("addToListButtonViewState", false)
            addElement("cardAction", true)
            addElement("buttonOrStepper", false)
            addElement("dividerViewState", true)
            addElement("validDatesText", true)
            addElement("currentPriceText", true)
            addElement("visibilityTrackerViewState", true)
            // Indexes 15 to 18 hold validDates, currentPrice, aisle and productDescription text
            // view states in that order. The deserialize branches and the constructor call use the
            // same order.
            addElement("validDatesTextViewState", true)
            addElement("currentPriceTextViewState", true)
            addElement("aisleTextViewState", true)
            addElement("productDescriptionTextViewState", true)
            addElement("priceTextViewState", true)
        }

    /**
     * Entry n is the serializer for descriptor element n. Positions 1, 3, 4, 9 and 10 reuse the
     * class's `$childSerializers` entries, and the others use built-in or element-type
     * serializer() functions. Every entry except 0, 1, 5, 6 and 9 is wrapped with `.nullable`,
     * including priceSemanticText at 3 and priceTextViewState at 19.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyHProductCardViewState.Loaded.Text.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            SwiftlyFlagViewState.serializer().nullable,
            serializers[3].nullable,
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
            SwiftlyTextViewState.serializer().nullable
        )
    }

    /**
     * Opens the structure and repeatedly asks the decoder for the next element index, stopping at
     * -1 (CompositeDecoder.DECODE_DONE). Each index is decoded with its childSerializers
     * counterpart, in whatever order the input supplies them. Elements that never appear keep
     * their starting null or false. The object is built after endStructure from the mask and the
     * values in index order.
     */
    override fun deserialize(decoder: Decoder): SwiftlyHProductCardViewState.Loaded.Text {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once, so the casts at indexes 1, 3, 4, 9 and 10 refer to the same entries
        // childSerializers exposes.
        val serializers = SwiftlyHProductCardViewState.Loaded.Text.`$childSerializers`
        // Element n sets bit 1 shl n; for example, validDatesTextViewState at 15 sets 0x8000. If
        // input carries only id, imageSource, flag, priceSemanticText,
        // productDescriptionSemanticText, isSponsored, aisleText, addToListButtonViewState and
        // buttonOrStepper, the mask ends at 0x5DF. The constructor receives it and can tell absent
        // elements apart from ones decoded as null or false.
        var bitMask0 = 0
        // Each starting null or false survives into the object only when its element is missing
        // from the input, and that absence is shown by a clear bit.
        var id: String? = null
        var imageSource: SwiftlyImageSource? = null
        var flag: SwiftlyFlagViewState? = null
        var priceSemanticText: SemanticText? = null
        var productDescriptionSemanticText: SemanticText? = null
        // Declared in a different order from indexes 6 and 5, but each is set only by its own
        // branch.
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
        var validDatesTextViewState: SwiftlyTextViewState? = null
        var currentPriceTextViewState: SwiftlyTextViewState? = null
        var aisleTextViewState: SwiftlyTextViewState? = null
        var productDescriptionTextViewState: SwiftlyTextViewState? = null
        var priceTextViewState: SwiftlyTextViewState? = null
        var readingElements = true
        while (readingElements) {
            // Returns the index of the next element found in the input, or -1 when none remain.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Any index outside 0 to 19 throws UnknownFieldException with that index and ends
            // decoding.
            when (decodeElementIndex) {
                -1 -> {
                    readingElements = false
                }
                0 -> {
                    // Index 0 is decoded as a plain String, so id never becomes null through this
                    // branch.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // The value read so far is passed as the previous value, so a repeated element
                    // is decoded with the earlier result available. The variable then keeps the
                    // later read, and all branches here follow this pattern.
                    imageSource = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<SwiftlyImageSource?>,
                        imageSource
                    )
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    // The nullable variant lets an explicit null in the input land in the
                    // variable. Only indexes 1 and 9 use decodeSerializableElement, in line with
                    // their unwrapped childSerializers entries.
                    flag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        SwiftlyFlagViewState.serializer(),
                        flag
                    )
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    // Unlike the Simple variant, priceSemanticText is decoded as nullable,
                    // matching `serializers[3].nullable` in childSerializers.
                    priceSemanticText = compositeDecoder.decodeNullableSerializableElement(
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
                    // cardAction is optional. If it is absent, it remains null and bit 0x200 (1
                    // shl 9) is never set.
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
                    validDatesTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        SwiftlyTextViewState.serializer(),
                        validDatesTextViewState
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
                    aisleTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        SwiftlyTextViewState.serializer(),
                        aisleTextViewState
                    )
                    bitMask0 = bitMask0 or 0x20000
                }
                18 -> {
                    productDescriptionTextViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        SwiftlyTextViewState.serializer(),
                        productDescriptionTextViewState
                    )
                    bitMask0 = bitMask0 or 0x40000
                }
                19 -> {
                    // priceTextViewState is nullable in this variant, so a null in the input is
                    // kept and bit 0x80000 is still set.
                    priceTextViewState = compositeDecoder.decodeNullableSerializableElement(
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
        // Runs once the loop has seen -1, letting the format close the structure before
        // construction. An exception from any element decode skips it.
        compositeDecoder.endStructure(descriptor)
        // Values follow the mask in index order, including validDates, currentPrice, aisle,
        // productDescription and price text view states at 15 to 19. That order must match the
        // constructor parameters, and the trailing argument is passed as null.
        return SwiftlyHProductCardViewState.Loaded.Text(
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
            validDatesTextViewState,
            currentPriceTextViewState,
            aisleTextViewState,
            productDescriptionTextViewState,
            priceTextViewState,
            null
        )
    }

    /**
     * Opens the structure, has the class's write$Self function write its fields against this
     * descriptor, then closes it. endStructure must come after those writes so the format can
     * finish the structure.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyHProductCardViewState.Loaded.Text) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyHProductCardViewState.Loaded.Text.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * No type-argument serializers are returned, since the array is always empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
