/*
 * Converts SwiftlyHProductCardViewState.Loaded.Qualified to and from any kotlinx.serialization
 * format through a descriptor of 23 named elements in a fixed index order. childSerializers gives
 * the serializer for each index, mixing entries from the class's own `$childSerializers` table
 * with shared view-state serializers. deserialize reads elements in whatever order the decoder
 * reports indices, sets one bit per index seen, and passes that mask with the decoded values to
 * the class constructor. serialize hands the field writing to the class's
 * `write$Self$ui_component_core_release` method. The descriptor, childSerializers and the index
 * cases in deserialize all use the same numbering, so a change to one must be made in all three.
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
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the library's internal API.
 */
@OptIn(InternalSerializationApi::class)
@Deprecated("")
object SwiftlyHProductCardViewStateLoadedQualifiedSerializer :
  GeneratedSerializer<SwiftlyHProductCardViewState.Loaded.Qualified> {
  // The boolean marks whether the element is optional (has a default value).
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState.Loaded.Qualified",
    this,
    23
  ).apply {
    // The order of addElement calls assigns the element indices: "id" is index 0, which
    // deserialize maps to bit 0x1, and the last element, "promoTextViewState", is index 22.
    addElement("id", false)
    addElement("imageSource", false)
    addElement("flag", false)
    addElement("priceSemanticText", false)
    addElement("promoText", false)
    addElement("productDescriptionSemanticText", false)
    // When hasCoupons is absent from the input, the local value stays false and bit 0x40 stays
    // clear in the mask passed to the constructor.
    addElement("hasCoupons", true)
    addElement("isSponsored", false)
    addElement("aisleText", false)
    addElement("addToListButtonViewState", false)
    // cardAction is index 10, so its presence sets bit 0x400.
    addElement("cardAction", true)
    addElement("buttonOrStepper", false)
    addElement("dividerViewState", true)
    addElement("validDatesText", true)
    addElement("currentPriceText", true)
    addElement("visibilityTrackerViewState", true)
    addElement("isHighlighted", true)
    addElement("aisleTextViewState", true)
    addElement("currentPriceTextViewState", true)
    addElement("productDescriptionTextViewState", true)
    addElement("validDatesTextViewState", true)
    addElement("priceTextViewState", true)
    addElement("promoTextViewState", true)
  }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    // This table is indexed by element index, and only slots 1, 3, 5, 10 and 11 are read from it
    // here.
    val childSerializers = SwiftlyHProductCardViewState.Loaded.Qualified.`$childSerializers`
    // Each array position must equal the element's index in the descriptor. The `.nullable`
    // wrappers let those elements carry an explicit null value.
    return arrayOf<KSerializer<*>>(String.serializer(),
      childSerializers[1],
      SwiftlyFlagViewStateSerializer.nullable,
      childSerializers[3],
      String.serializer().nullable,
      (childSerializers[5] as KSerializer<Any>).nullable,
      Boolean.serializer(),
      Boolean.serializer(),
      String.serializer().nullable,
      SwiftlyButtonViewStateSerializer.nullable,
      childSerializers[10],
      (childSerializers[11] as KSerializer<Any>).nullable,
      SwiftlyDividerViewStateSerializer.nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      SwiftlyVisibilityTrackerViewStateSerializer.nullable,
      Boolean.serializer(),
      SwiftlyTextViewStateSerializer.nullable,
      SwiftlyTextViewStateSerializer.nullable,
      SwiftlyTextViewStateSerializer.nullable,
      SwiftlyTextViewStateSerializer.nullable,
      SwiftlyTextViewStateSerializer,
      SwiftlyTextViewStateSerializer.nullable)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SwiftlyHProductCardViewState.Loaded.Qualified {
    val descriptor = descriptor
    // Every element read goes through this composite decoder, which is closed by endStructure
    // after the loop.
    val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = SwiftlyHProductCardViewState.Loaded.Qualified.`$childSerializers`
    // Object-typed fields start as null, and null is what the constructor receives for any of them
    // missing from the input.
    var priceTextViewState: SwiftlyTextViewState? = null
    var buttonOrStepper: SwiftlyButtonOrStepperViewState? = null
    var cardAction: Function1<*, *>? = null
    var promoTextViewState: SwiftlyTextViewState? = null
    var currentPriceText: String? = null
    var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
    var aisleTextViewState: SwiftlyTextViewState? = null
    var currentPriceTextViewState: SwiftlyTextViewState? = null
    var productDescriptionTextViewState: SwiftlyTextViewState? = null
    var validDatesTextViewState: SwiftlyTextViewState? = null
    var validDatesText: String? = null
    var dividerViewState: SwiftlyDividerViewState? = null
    var id: String? = null
    var imageSource: SwiftlyImageSource? = null
    var flag: SwiftlyFlagViewState? = null
    var priceSemanticText: SemanticText? = null
    var promoText: String? = null
    var productDescriptionSemanticText: SemanticText? = null
    var aisleText: String? = null
    var addToListButtonViewState: SwiftlyButtonViewState? = null
    // One bit per element index that was present in the input.
    var seenFields = 0
    // Boolean elements default to false when the input omits them.
    var isSponsored = false
    var hasCoupons = false
    var isHighlighted = false
    // The loop continues until decodeElementIndex returns -1, the CompositeDecoder.DECODE_DONE
    // value.
    var readingElements = true
    while (readingElements) {
      // The input format decides the order of indices. A repeated key overwrites the earlier
      // value, and OR-ing the same bit again leaves the mask unchanged.
      val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
      // Any index other than -1 or 0 through 22 throws UnknownFieldException.
      when (decodeElementIndex) {
          -1 -> {
              readingElements = false
          }
          0 -> {
              id = beginStructure.decodeStringElement(descriptor, 0)
              seenFields = seenFields or 0x1
          }
          1 -> {
              // The current value is passed as the previous value, so a decoder that supports
              // merging can combine it with a repeated element.
              imageSource = beginStructure.decodeSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<SwiftlyImageSource>, imageSource)
              seenFields = seenFields or 0x2
          }
          2 -> {
              // A present but explicit null still sets bit 0x4, so the mask records presence
              // rather than whether a value is non-null.
              flag = beginStructure.decodeNullableSerializableElement(descriptor, 2, SwiftlyFlagViewStateSerializer, flag)
              seenFields = seenFields or 0x4
          }
          3 -> {
              priceSemanticText = beginStructure.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<SemanticText>, priceSemanticText)
              seenFields = seenFields or 0x8
          }
          4 -> {
              promoText = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), promoText)
              seenFields = seenFields or 0x10
          }
          5 -> {
              productDescriptionSemanticText = beginStructure.decodeNullableSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<SemanticText>, productDescriptionSemanticText)
              seenFields = seenFields or 0x20
          }
          6 -> {
              hasCoupons = beginStructure.decodeBooleanElement(descriptor, 6)
              seenFields = seenFields or 0x40
          }
          7 -> {
              isSponsored = beginStructure.decodeBooleanElement(descriptor, 7)
              seenFields = seenFields or 0x80
          }
          8 -> {
              aisleText = beginStructure.decodeNullableSerializableElement(descriptor, 8, String.serializer(), aisleText)
              seenFields = seenFields or 0x100
          }
          9 -> {
              addToListButtonViewState = beginStructure.decodeNullableSerializableElement(descriptor, 9, SwiftlyButtonViewStateSerializer, addToListButtonViewState)
              seenFields = seenFields or 0x200
          }
          10 -> {
              cardAction = beginStructure.decodeSerializableElement(descriptor, 10, childSerializers[10] as KSerializer<Function1<*, *>>, cardAction)
              seenFields = seenFields or 0x400
          }
          11 -> {
              buttonOrStepper = beginStructure.decodeNullableSerializableElement(descriptor, 11, childSerializers[11] as KSerializer<SwiftlyButtonOrStepperViewState>, buttonOrStepper)
              seenFields = seenFields or 0x800
          }
          12 -> {
              dividerViewState = beginStructure.decodeNullableSerializableElement(descriptor, 12, SwiftlyDividerViewStateSerializer, dividerViewState)
              seenFields = seenFields or 0x1000
          }
          13 -> {
              validDatesText = beginStructure.decodeNullableSerializableElement(descriptor, 13, String.serializer(), validDatesText)
              seenFields = seenFields or 0x2000
          }
          14 -> {
              currentPriceText = beginStructure.decodeNullableSerializableElement(descriptor, 14, String.serializer(), currentPriceText)
              seenFields = seenFields or 0x4000
          }
          15 -> {
              visibilityTrackerViewState = beginStructure.decodeNullableSerializableElement(descriptor, 15, SwiftlyVisibilityTrackerViewStateSerializer, visibilityTrackerViewState)
              // From here on the bits are written in decimal but follow the same pattern: 32768 is
              // 0x8000, which is 1 shl 15 for index 15.
              seenFields = seenFields or 32768
          }
          16 -> {
              isHighlighted = beginStructure.decodeBooleanElement(descriptor, 16)
              seenFields = seenFields or 65536
          }
          17 -> {
              aisleTextViewState = beginStructure.decodeNullableSerializableElement(descriptor, 17, SwiftlyTextViewStateSerializer, aisleTextViewState)
              seenFields = seenFields or 131072
          }
          18 -> {
              currentPriceTextViewState = beginStructure.decodeNullableSerializableElement(descriptor, 18, SwiftlyTextViewStateSerializer, currentPriceTextViewState)
              seenFields = seenFields or 262144
          }
          19 -> {
              productDescriptionTextViewState = beginStructure.decodeNullableSerializableElement(descriptor, 19, SwiftlyTextViewStateSerializer, productDescriptionTextViewState)
              seenFields = seenFields or 524288
          }
          20 -> {
              validDatesTextViewState = beginStructure.decodeNullableSerializableElement(descriptor, 20, SwiftlyTextViewStateSerializer, validDatesTextViewState)
              seenFields = seenFields or 1048576
          }
          21 -> {
              // Index 21 sets 2097152, which is 1 shl 21.
              priceTextViewState = beginStructure.decodeSerializableElement(descriptor, 21, SwiftlyTextViewStateSerializer, priceTextViewState)
              seenFields = seenFields or 2097152
          }
          22 -> {
              promoTextViewState = beginStructure.decodeNullableSerializableElement(descriptor, 22, SwiftlyTextViewStateSerializer, promoTextViewState)
              // If all 23 elements appear, seenFields ends at 0x7FFFFF (8388607).
              seenFields = seenFields or 4194304
          }
          else -> throw UnknownFieldException(decodeElementIndex)
      }
    }
    // endStructure must follow the loop so that the decoder closes the structure it opened in
    // beginStructure.
    beginStructure.endStructure(descriptor)
    // The mask comes first, followed by the values in descriptor order and a trailing null. For
    // example, input containing only "id" passes seenFields = 0x1 with every other field at its
    // local default.
    return SwiftlyHProductCardViewState.Loaded.Qualified(seenFields, id, imageSource, flag, priceSemanticText, promoText, productDescriptionSemanticText, hasCoupons, isSponsored, aisleText, addToListButtonViewState, cardAction, buttonOrStepper, dividerViewState, validDatesText, currentPriceText, visibilityTrackerViewState, isHighlighted, aisleTextViewState, currentPriceTextViewState, productDescriptionTextViewState, validDatesTextViewState, priceTextViewState, promoTextViewState, null)
  }

  override fun serialize(encoder: Encoder, value: SwiftlyHProductCardViewState.Loaded.Qualified) {
    val descriptor = descriptor
    // Opening the structure here and closing it after the write keeps the element writes inside a
    // single composite.
    val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
    // Which elements get written, including whether optional ones are skipped, is decided by this
    // method on the class and not by this serializer.
    SwiftlyHProductCardViewState.Loaded.Qualified.`write$Self$ui_component_core_release`(value, beginStructure, descriptor)
    beginStructure.endStructure(descriptor)
  }

  /**
   * The serialized type has no type parameters, so no serializers are supplied for them.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return emptyArray()
  }

}
