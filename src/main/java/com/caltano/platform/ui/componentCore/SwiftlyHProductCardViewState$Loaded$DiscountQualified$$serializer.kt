/*
 * Converts SwiftlyHProductCardViewState.Loaded.DiscountQualified to and from any
 * kotlinx.serialization format as a structure of 25 indexed elements. The descriptor fixes each
 * element's name, index and optional flag, and it is handed to both encoder and decoder so that
 * both sides use the same numbering. Writing opens a structure and hands the per-element work to
 * the class's write$Self function. Reading happens here: elements arrive in whatever order the
 * decoder reports, each is stored in a local and marked in a bit mask, and all values go to one
 * constructor call at the end. Element serializers come from built-ins or from the class's shared
 * $childSerializers array, indexed by element number.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The deprecation is at warning level only, so direct references still compile but produce a
 * warning pointing callers to the top-level serialization functions.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "Direct usage of this object is discouraged. Use methods in KXS root methods.")
object `SwiftlyHProductCardViewState$Loaded$DiscountQualified$$serializer` : GeneratedSerializer<SwiftlyHProductCardViewState.Loaded.DiscountQualified> {
  /**
   * An element's index is the position of its addElement call, counting from 0. That order must
   * match the branch numbers in deserialize and the order of childSerializers. The 25 passed here
   * is the element count and equals the number of addElement calls below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState.Loaded.DiscountQualified", this, 25).apply {
    addElement("id", isOptional = false)
    addElement("imageSource", isOptional = false)
    addElement("flag", isOptional = false)
    addElement("priceSemanticText", isOptional = false)
    addElement("newPriceText", isOptional = false)
    addElement("promoText", isOptional = false)
    addElement("productDescriptionSemanticText", isOptional = false)
    // Optional elements may be missing from the input. Here those are hasCoupons, cardAction and
    // every element from dividerViewState onward.
    addElement("hasCoupons", isOptional = true)
    addElement("isSponsored", isOptional = false)
    addElement("aisleText", isOptional = false)
    addElement("addToListButtonViewState", isOptional = false)
    addElement("cardAction", isOptional = true)
    addElement("buttonOrStepper", isOptional = false)
    addElement("dividerViewState", isOptional = true)
    addElement("validDatesText", isOptional = true)
    addElement("currentPriceText", isOptional = true)
    addElement("visibilityTrackerViewState", isOptional = true)
    addElement("isHighlighted", isOptional = true)
    addElement("validDatesTextViewState", isOptional = true)
    addElement("currentPriceTextViewState", isOptional = true)
    addElement("aisleTextViewState", isOptional = true)
    addElement("productDescriptionTextViewState", isOptional = true)
    addElement("priceTextViewState", isOptional = true)
    addElement("promoTextViewState", isOptional = true)
    addElement("newPriceTextViewState", isOptional = true)
  }

  /**
   * Returns one serializer per element, in descriptor order. Entries 1, 3, 6, 11 and 12 come from
   * the class's $childSerializers array. Entries 6 and 12 are cast to KSerializer<Any> so that
   * .nullable can wrap them.
   */
  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    val kSerializers = SwiftlyHProductCardViewState.Loaded.DiscountQualified.`$childSerializers`
    return arrayOf(
      String.serializer(), kSerializers[1], `SwiftlyFlagViewState$$serializer`.nullable, kSerializers[3], String.serializer(), String.serializer(), (kSerializers[6] as KSerializer<Any>).nullable, Boolean.serializer(), Boolean.serializer(), String.serializer().nullable, `SwiftlyButtonViewState$$serializer`.nullable, kSerializers[11], (kSerializers[12] as KSerializer<Any>).nullable, `SwiftlyDividerViewState$$serializer`.nullable, String.serializer().nullable, String.serializer().nullable, `SwiftlyVisibilityTrackerViewState$$serializer`.nullable, Boolean.serializer(), `SwiftlyTextViewState$$serializer`.nullable, `SwiftlyTextViewState$$serializer`.nullable, `SwiftlyTextViewState$$serializer`.nullable, `SwiftlyTextViewState$$serializer`.nullable, `SwiftlyTextViewState$$serializer`, `SwiftlyTextViewState$$serializer`.nullable, `SwiftlyTextViewState$$serializer`)
  }

  /**
   * Only the structure is opened and closed here. Which elements are written, and in what order,
   * is decided by write$Self, which receives the same descriptor.
   */
  override fun serialize(encoder: Encoder, value: SwiftlyHProductCardViewState.Loaded.DiscountQualified) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    SwiftlyHProductCardViewState.Loaded.DiscountQualified.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Reads elements until the decoder signals the end, then builds the object in a single
   * constructor call. The unchecked casts narrow the untyped entries of $childSerializers to each
   * element's type.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SwiftlyHProductCardViewState.Loaded.DiscountQualified {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // This is the same array that childSerializers reads, so elements 1, 3, 6, 11 and 12 use
    // identical serializers on both paths.
    val kSerializers = SwiftlyHProductCardViewState.Loaded.DiscountQualified.`$childSerializers`
    // Every object and string local starts as null and is overwritten only when its index is read.
    // An element that never arrives reaches the constructor as null.
    var priceTextViewState: SwiftlyTextViewState? = null
    var buttonOrStepper: SwiftlyButtonOrStepperViewState? = null
    var newPriceTextViewState: SwiftlyTextViewState? = null
    var promoTextViewState: SwiftlyTextViewState? = null
    var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
    var validDatesTextViewState: SwiftlyTextViewState? = null
    var currentPriceTextViewState: SwiftlyTextViewState? = null
    var aisleTextViewState: SwiftlyTextViewState? = null
    var currentPriceText: String? = null
    var validDatesText: String? = null
    var productDescriptionTextViewState: SwiftlyTextViewState? = null
    var dividerViewState: SwiftlyDividerViewState? = null
    var promoText: String? = null
    var newPriceText: String? = null
    var id: String? = null
    var imageSource: SwiftlyImageSource? = null
    var flag: SwiftlyFlagViewState? = null
    var priceSemanticText: SemanticText? = null
    var productDescriptionSemanticText: SemanticText? = null
    var aisleText: String? = null
    var addToListButtonViewState: SwiftlyButtonViewState? = null
    var cardAction: ((Any) -> Unit)? = null
    // Bit mask of the decoded elements, passed to the synthetic constructor
    var isMutable = 0
    // Boolean locals cannot hold null, so absent flags reach the constructor as false. Only the
    // mask distinguishes an absent flag from one decoded as false.
    var isSponsored: Boolean = false
    var isHighlighted: Boolean = false
    var hasCoupons: Boolean = false
    // Any non-zero start value enters the loop. Only the end-of-structure branch sets it to 0.
    var decodeElementIndex = 1
    while (decodeElementIndex != 0) {
      // Returns the descriptor index of the next element present in the input, or -1
      // (CompositeDecoder.DECODE_DONE) when none remain.
      val i = compositeDecoder.decodeElementIndex(descriptor)
      when (i) {
        -1 -> {
          // Leaving the loop here is the only normal exit, and it leads to endStructure.
          decodeElementIndex = 0
        }
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          // Element i sets bit 1 shl i. For example, id sets 1, imageSource 2 and
          // newPriceTextViewState 16777216 (2^24). Reading only id, imageSource and flag leaves
          // the mask at 7. The highest bit is 24, so the mask fits in an Int.
          isMutable = isMutable or 1
        }
        1 -> {
          // The current value is passed as the previous value, so if an index repeats, the decoder
          // may merge with or replace the earlier result. The mask bit is set either way.
          imageSource = compositeDecoder.decodeSerializableElement(descriptor, 1, kSerializers[1] as KSerializer<SwiftlyImageSource>, imageSource)
          isMutable = isMutable or 2
        }
        2 -> {
          // The nullable call accepts an explicit null in the input, unlike the
          // decodeSerializableElement calls used for imageSource and priceSemanticText.
          flag = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, `SwiftlyFlagViewState$$serializer`, flag)
          isMutable = isMutable or 4
        }
        3 -> {
          priceSemanticText = compositeDecoder.decodeSerializableElement(descriptor, 3, kSerializers[3] as KSerializer<SemanticText>, priceSemanticText)
          isMutable = isMutable or 8
        }
        4 -> {
          newPriceText = compositeDecoder.decodeStringElement(descriptor, 4)
          isMutable = isMutable or 16
        }
        5 -> {
          promoText = compositeDecoder.decodeStringElement(descriptor, 5)
          isMutable = isMutable or 32
        }
        6 -> {
          productDescriptionSemanticText = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, kSerializers[6] as KSerializer<SemanticText?>, productDescriptionSemanticText)
          isMutable = isMutable or 64
        }
        7 -> {
          hasCoupons = compositeDecoder.decodeBooleanElement(descriptor, 7)
          isMutable = isMutable or 128
        }
        8 -> {
          isSponsored = compositeDecoder.decodeBooleanElement(descriptor, 8)
          isMutable = isMutable or 256
        }
        9 -> {
          // This reads aisleText through the nullable String serializer rather than
          // decodeStringElement, so a null aisle text is accepted.
          aisleText = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), aisleText)
          isMutable = isMutable or 512
        }
        10 -> {
          addToListButtonViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, `SwiftlyButtonViewState$$serializer`, addToListButtonViewState)
          isMutable = isMutable or 1024
        }
        11 -> {
          cardAction = compositeDecoder.decodeSerializableElement(descriptor, 11, kSerializers[11] as KSerializer<(Any) -> Unit>, cardAction)
          isMutable = isMutable or 2048
        }
        12 -> {
          buttonOrStepper = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, kSerializers[12] as KSerializer<SwiftlyButtonOrStepperViewState?>, buttonOrStepper)
          isMutable = isMutable or 4096
        }
        13 -> {
          dividerViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, `SwiftlyDividerViewState$$serializer`, dividerViewState)
          isMutable = isMutable or 8192
        }
        14 -> {
          validDatesText = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, String.serializer(), validDatesText)
          isMutable = isMutable or 16384
        }
        15 -> {
          currentPriceText = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), currentPriceText)
          isMutable = isMutable or 32768
        }
        16 -> {
          visibilityTrackerViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, `SwiftlyVisibilityTrackerViewState$$serializer`, visibilityTrackerViewState)
          isMutable = isMutable or 65536
        }
        17 -> {
          isHighlighted = compositeDecoder.decodeBooleanElement(descriptor, 17)
          isMutable = isMutable or 131072
        }
        18 -> {
          validDatesTextViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, `SwiftlyTextViewState$$serializer`, validDatesTextViewState)
          isMutable = isMutable or 262144
        }
        19 -> {
          currentPriceTextViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, `SwiftlyTextViewState$$serializer`, currentPriceTextViewState)
          isMutable = isMutable or 524288
        }
        20 -> {
          aisleTextViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, `SwiftlyTextViewState$$serializer`, aisleTextViewState)
          isMutable = isMutable or 1048576
        }
        21 -> {
          productDescriptionTextViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, `SwiftlyTextViewState$$serializer`, productDescriptionTextViewState)
          isMutable = isMutable or 2097152
        }
        22 -> {
          // Elements 22 and 24 use the non-nullable call, which matches the non-null
          // SwiftlyTextViewState entries at those positions in childSerializers.
          priceTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 22, `SwiftlyTextViewState$$serializer`, priceTextViewState)
          isMutable = isMutable or 4194304
        }
        23 -> {
          promoTextViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, `SwiftlyTextViewState$$serializer`, promoTextViewState)
          isMutable = isMutable or 8388608
        }
        24 -> {
          newPriceTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 24, `SwiftlyTextViewState$$serializer`, newPriceTextViewState)
          isMutable = isMutable or 16777216
        }
        else -> {
          // Any index other than -1 and 0 through 24 stops decoding with UnknownFieldException
          // carrying that index. In that case endStructure is not reached.
          throw UnknownFieldException(i)
        }
      }
    }
    // Runs only after the loop has ended normally, so the decoder can finish consuming the
    // structure.
    compositeDecoder.endStructure(descriptor)
    // After the mask, the arguments follow descriptor order from id through newPriceTextViewState.
    // The final argument is always null.
    return SwiftlyHProductCardViewState.Loaded.DiscountQualified(isMutable, id, imageSource, flag, priceSemanticText, newPriceText, promoText, productDescriptionSemanticText, hasCoupons, isSponsored, aisleText, addToListButtonViewState, cardAction, buttonOrStepper, dividerViewState, validDatesText, currentPriceText, visibilityTrackerViewState, isHighlighted, validDatesTextViewState, currentPriceTextViewState, aisleTextViewState, productDescriptionTextViewState, priceTextViewState, promoTextViewState, newPriceTextViewState, null)
  }

  /**
   * DiscountQualified has no type parameters, so there are no type-argument serializers to supply.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
