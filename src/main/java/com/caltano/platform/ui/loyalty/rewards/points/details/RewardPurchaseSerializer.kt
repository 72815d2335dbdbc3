/*
 * Converts the RewardPurchase content view to and from kotlinx.serialization formats as a
 * structure of eleven elements: an id, an icon, five text states, two section states, a headline
 * and a reward card that may be null. The descriptor fixes each element's name and index.
 * childSerializers and deserialize both rely on those same indexes. Decoding accepts elements in
 * whatever order the decoder yields them and records each one in a bit mask, which
 * RewardPurchase's constructor receives. Encoding is handed off entirely to RewardPurchase's own
 * write method.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHRewardCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewStateSerializer
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState.ContentView.RewardPurchase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated("Used by compiler only")
internal object RewardPurchaseSerializer : GeneratedSerializer<RewardPurchase> {
  /**
   * The order of addElement calls sets the indexes used in childSerializers and in deserialize, so
   * reordering here without matching changes there pairs fields with the wrong serializers. Only
   * id and icon are marked optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("RewardPurchase", this, 11).apply {
    addElement("id", isOptional = true)
    addElement("icon", isOptional = true)
    addElement("balanceChangeTextViewState", isOptional = false)
    addElement("titleTextViewState", isOptional = false)
    addElement("earnedDateTextViewState", isOptional = false)
    addElement("expiringTextViewState", isOptional = false)
    addElement("expiringDateTextViewState", isOptional = false)
    // balance view state
    addElement("balanceViewState", isOptional = false)
    // reason headline
    addElement("reasonHeadlineViewState", isOptional = false)
    addElement("reasonRewardCardViewState", isOptional = false)
    // reason empty
    addElement("reasonEmptyViewState", isOptional = false)
  }

  /**
   * The array must follow descriptor order. Entries 1, 8 and 9 come from RewardPurchase's shared
   * $childSerializers array, and the rest are fixed serializers.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = RewardPurchase.`$childSerializers`
    val iconSerializer = childSerializers[1]
    val headline = childSerializers[8]
    // The unchecked cast gives the element a concrete type so it can be wrapped in nullable below,
    // because the reward card element may hold an explicit null.
    val reasonRewardCard = childSerializers[9] as KSerializer<SwiftlyHRewardCardViewState>

    return arrayOf(
      StringSerializer,
      iconSerializer,
      SwiftlyTextViewStateSerializer,
      SwiftlyTextViewStateSerializer,
      SwiftlyTextViewStateSerializer,
      SwiftlyTextViewStateSerializer,
      SwiftlyTextViewStateSerializer,
      SwiftlySectionViewStateSerializer,
      headline,
      reasonRewardCard.nullable,
      SwiftlySectionViewStateSerializer,
    )
  }

  /**
   * The loop runs until the decoder reports DECODE_DONE. Any element the input lacks stays null
   * here, and its bit stays clear in flags.
   */
  override fun deserialize(decoder: Decoder): RewardPurchase = decoder.decodeStructure(descriptor) {
    val childSerializers = RewardPurchase.`$childSerializers`

    var id: String? = null
    var icon: SemanticIcon? = null
    var balanceChangeTextViewState: SwiftlyTextViewState? = null
    var titleTextViewState: SwiftlyTextViewState? = null
    var earnedDateTextViewState: SwiftlyTextViewState? = null
    var expiringTextViewState: SwiftlyTextViewState? = null
    var expiringDateTextViewState: SwiftlyTextViewState? = null
    var balanceViewState: SwiftlySectionViewState? = null
    var reasonHeadlineViewState: SwiftlyHeadlineViewState? = null
    var reasonRewardCardViewState: SwiftlyHRewardCardViewState? = null
    var reasonEmptyViewState: SwiftlySectionViewState? = null

    // Bit n is set once element n has been read. For example, input holding only id, title and
    // balance gives 1 + 8 + 128 = 137.
    var flags: Int = 0

    while (true) {
      // Indexes may arrive in any order. Any index outside 0..10 throws UnknownFieldException, so
      // unknown elements are rejected rather than skipped.
      when (val index = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        // Index 0 is read as a plain string, which matches StringSerializer at position 0 of
        // childSerializers.
        0 -> {
          id = decodeStringElement(descriptor, index)
          flags = flags or 0b000_0000_0001
        }

        1 -> {
          // Like every element below, the icon's current value is passed as the previous value to
          // decodeSerializableElement.
          icon = decodeSerializableElement(
            descriptor,
            index,
            childSerializers[index] as KSerializer<SemanticIcon>,
            icon,
          )
          flags = flags or 0b000_0000_0010
        }

        2 -> {
          balanceChangeTextViewState = decodeSerializableElement(
            descriptor,
            index,
            SwiftlyTextViewStateSerializer,
            balanceChangeTextViewState,
          )
          flags = flags or 0b000_0000_0100
        }

        3 -> {
          titleTextViewState =
            decodeSerializableElement(descriptor, index, SwiftlyTextViewStateSerializer, titleTextViewState)
          flags = flags or 0b000_0000_1000
        }

        4 -> {
          earnedDateTextViewState = decodeSerializableElement(
            descriptor,
            index,
            SwiftlyTextViewStateSerializer,
            earnedDateTextViewState,
          )
          flags = flags or 0b000_0001_0000
        }

        5 -> {
          expiringTextViewState = decodeSerializableElement(
            descriptor,
            index,
            SwiftlyTextViewStateSerializer,
            expiringTextViewState,
          )
          flags = flags or 0b000_0010_0000
        }

        6 -> {
          expiringDateTextViewState = decodeSerializableElement(
            descriptor,
            index,
            SwiftlyTextViewStateSerializer,
            expiringDateTextViewState,
          )
          flags = flags or 0b000_0100_0000
        }

        7 -> {
          balanceViewState = decodeSerializableElement(
            descriptor,
            index,
            SwiftlySectionViewStateSerializer,
            balanceViewState,
          )
          flags = flags or 0b000_1000_0000
        }

        8 -> {
          reasonHeadlineViewState = decodeSerializableElement(
            descriptor,
            index,
            childSerializers[index] as KSerializer<SwiftlyHeadlineViewState>,
            reasonHeadlineViewState,
          )
          flags = flags or 0b001_0000_0000
        }

        9 -> {
          // The nullable variant accepts an explicit null. The bit is still set in that case, so a
          // card that is present but null can be told apart from one that is missing.
          reasonRewardCardViewState = decodeNullableSerializableElement(
            descriptor,
            index,
            childSerializers[index] as KSerializer<SwiftlyHRewardCardViewState?>,
            reasonRewardCardViewState,
          )
          flags = flags or 0b010_0000_0000
        }

        10 -> {
          reasonEmptyViewState = decodeSerializableElement(
            descriptor,
            index,
            SwiftlySectionViewStateSerializer,
            reasonEmptyViewState,
          )
          flags = flags or 0b100_0000_0000
        }

        else -> throw UnknownFieldException(index)
      }
    }

    // Missing fields are resolved by the constructor from the seen flags
    return@decodeStructure RewardPurchase(
      seen0 = flags,
      id = id,
      icon = icon,
      balanceChangeTextViewState = balanceChangeTextViewState,
      titleTextViewState = titleTextViewState,
      earnedDateTextViewState = earnedDateTextViewState,
      expiringTextViewState = expiringTextViewState,
      expiringDateTextViewState = expiringDateTextViewState,
      balanceViewState = balanceViewState,
      reasonHeadlineViewState = reasonHeadlineViewState,
      reasonRewardCardViewState = reasonRewardCardViewState,
      reasonEmptyViewState = reasonEmptyViewState,
      serializationConstructorMarker = null,
    )
  }

  /**
   * All element writing is left to RewardPurchase's write method. Because it runs inside
   * encodeStructure, the structure is begun before it and ended after it.
   */
  override fun serialize(encoder: Encoder, value: RewardPurchase) {
    encoder.encodeStructure(descriptor) {
      RewardPurchase.`write$Self$presentation_loyalty_release`(value, this, descriptor)
    }
  }

  /**
   * RewardPurchase takes no type parameters, so there are no type-argument serializers to report.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
