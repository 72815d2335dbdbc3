/*
 * Converts a BalanceAdjustment view state to and from any kotlinx.serialization format. The
 * descriptor fixes ten named elements in one order, and that order sets the index used by
 * childSerializers, by the decode loop and by the presence bits. deserialize reads elements in
 * whatever order the decoder yields them. It keeps each in a nullable local, then passes them with
 * a presence mask to the BalanceAdjustment constructor. serialize leaves the writing of fields to
 * BalanceAdjustment's write$Self, wrapped in one beginStructure and endStructure pair.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

import kotlinx.serialization.KSerializer

@Deprecated(
    message = "Marked deprecated as required by [kotlinx.serialization]"
)
/**
 * A singleton with no mutable state, so one instance serves every call; each method reads the same
 * descriptor.
 */
public object `RewardPointsHistoryDetailsContentViewState$ContentView$BalanceAdjustment$$serializer` : kotlinx.`serialization`.internal.GeneratedSerializer<RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment> {
  /**
   * The element order below must match childSerializers and the index branches in deserialize. The
   * true flag marks id and icon as optional, so input may omit only those two.
   */
  public override val `descriptor`: kotlinx.`serialization`.descriptors.SerialDescriptor =
      kotlinx.`serialization`.internal.PluginGeneratedSerialDescriptor("BalanceAdjustment", this, 10)
          .apply {
            addElement("id", true)
            addElement("icon", true)
            addElement("balanceChangeTextViewState", false)
            addElement("titleTextViewState", false)
            addElement("earnedDateTextViewState", false)
            addElement("expiringTextViewState", false)
            addElement("expiringDateTextViewState", false)
            addElement("balanceViewState", false)
            addElement("reasonHeadlineViewState", false)
            addElement("reasonSectionViewState", false)
          }

  /**
   * Entry i is the serializer for descriptor element i. Index 0 is a plain string, while entries 1
   * and 8 come from BalanceAdjustment's own $childSerializers array rather than from a fixed
   * serializer.
   */
  public override fun childSerializers(): Array<kotlinx.`serialization`.KSerializer<*>> {
    val serializers =
        RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment.`$childSerializers`
    return arrayOf(
        kotlinx.`serialization`.internal.StringSerializer,
        serializers[1],
        SwiftlyTextViewState.`$serializer`,
        SwiftlyTextViewState.`$serializer`,
        SwiftlyTextViewState.`$serializer`,
        SwiftlyTextViewState.`$serializer`,
        SwiftlyTextViewState.`$serializer`,
        SwiftlySectionViewState.`$serializer`,
        serializers[8],
        SwiftlySectionViewState.`$serializer`,
    )
  }

  public override fun deserialize(decoder: kotlinx.`serialization`.encoding.Decoder):
      RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment {
    val descriptor = this.descriptor
    // Reading happens element by element through this composite decoder until it reports that the
    // structure is done.
    val compositeDecoder = decoder.beginStructure(descriptor)
    val serializers =
        RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment.`$childSerializers`
    // Each decoded element sets its bit; the constructor checks the required ones.
    var bitMask0 = 0
    var id: kotlin.String? = null
    var icon: com.caltano.platform.resources.images.SemanticIcon? = null
    var balanceChangeTextViewState:
        com.caltano.platform.ui.componentCore.SwiftlyTextViewState? = null
    var titleTextViewState: com.caltano.platform.ui.componentCore.SwiftlyTextViewState? = null
    var earnedDateTextViewState: com.caltano.platform.ui.componentCore.SwiftlyTextViewState? = null
    var expiringTextViewState: com.caltano.platform.ui.componentCore.SwiftlyTextViewState? = null
    var expiringDateTextViewState: com.caltano.platform.ui.componentCore.SwiftlyTextViewState? =
        null
    var balanceViewState: com.caltano.platform.ui.componentCore.SwiftlySectionViewState? = null
    var reasonHeadlineViewState: com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState? =
        null
    var reasonSectionViewState: com.caltano.platform.ui.componentCore.SwiftlySectionViewState? = null
    var shouldDecode = true
    // The loop takes elements in the order the format delivers them, not descriptor order, so
    // input with its keys in any order still decodes.
    while(shouldDecode) {
      // decodeElementIndex returns -1 once no elements remain. Any index outside 0..9 goes to the
      // else branch and throws UnknownFieldException.
      when(val index = compositeDecoder.decodeElementIndex(descriptor)) {
        -1 -> {
          shouldDecode = false
        }
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0.or(0b00000001)
        }
        1 -> {
          // The value read so far is passed as the previous value, so a repeated element reaches
          // the decoder together with what was read before.
          icon = compositeDecoder.decodeSerializableElement(descriptor, 1,
              serializers[1] as KSerializer<SemanticIcon>, icon)
          bitMask0 = bitMask0.or(0b00000010)
        }
        2 -> {
          balanceChangeTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 2,
              SwiftlyTextViewState.`$serializer`, balanceChangeTextViewState)
          bitMask0 = bitMask0.or(0b00000100)
        }
        3 -> {
          titleTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 3,
              SwiftlyTextViewState.`$serializer`, titleTextViewState)
          bitMask0 = bitMask0.or(0b00001000)
        }
        4 -> {
          earnedDateTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 4,
              SwiftlyTextViewState.`$serializer`, earnedDateTextViewState)
          bitMask0 = bitMask0.or(0b00010000)
        }
        5 -> {
          expiringTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 5,
              SwiftlyTextViewState.`$serializer`, expiringTextViewState)
          bitMask0 = bitMask0.or(0b00100000)
        }
        6 -> {
          expiringDateTextViewState = compositeDecoder.decodeSerializableElement(descriptor, 6,
              SwiftlyTextViewState.`$serializer`, expiringDateTextViewState)
          bitMask0 = bitMask0.or(0b01000000)
        }
        7 -> {
          balanceViewState = compositeDecoder.decodeSerializableElement(descriptor, 7,
              SwiftlySectionViewState.`$serializer`, balanceViewState)
          bitMask0 = bitMask0.or(0b10000000)
        }
        8 -> {
          reasonHeadlineViewState = compositeDecoder.decodeSerializableElement(descriptor, 8,
              serializers[8] as KSerializer<SwiftlyHeadlineViewState>, reasonHeadlineViewState)
          // Bit 8 is 0b100000000, or 256. For example, reading id, balanceChangeTextViewState and
          // reasonSectionViewState sets bits 0, 2 and 9, giving a mask of 1 + 4 + 512 = 517.
          bitMask0 = bitMask0.or(0b000100000000)
        }
        9 -> {
          reasonSectionViewState = compositeDecoder.decodeSerializableElement(descriptor, 9,
              SwiftlySectionViewState.`$serializer`, reasonSectionViewState)
          bitMask0 = bitMask0.or(0b001000000000)
        }
        else -> throw kotlinx.`serialization`.UnknownFieldException(index)
      }
    }
    // endStructure must come after the loop has seen -1, so the format can close the structure it
    // opened in beginStructure.
    compositeDecoder.endStructure(descriptor)
    // Elements never read are still null here. seen1 tells the constructor which ones were
    // actually present, so it can tell an absent element from one that was read.
    return RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment(
      seen1 = bitMask0,
      id = id,
      icon = icon,
      balanceChangeTextViewState = balanceChangeTextViewState,
      titleTextViewState = titleTextViewState,
      earnedDateTextViewState = earnedDateTextViewState,
      expiringTextViewState = expiringTextViewState,
      expiringDateTextViewState = expiringDateTextViewState,
      balanceViewState = balanceViewState,
      reasonHeadlineViewState = reasonHeadlineViewState,
      reasonSectionViewState = reasonSectionViewState,
      serializationConstructorMarker = null
    )
  }

  public override fun serialize(encoder: kotlinx.`serialization`.encoding.Encoder,
      `value`: RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment) {
    val descriptor = this.descriptor
    // Every field goes through this composite encoder, and it must be closed with endStructure
    // after write$Self returns.
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Writing element by element is delegated to BalanceAdjustment, so this object adds no
    // per-field logic of its own on the encoding side.
    RewardPointsHistoryDetailsContentViewState.ContentView.BalanceAdjustment.`write$Self`(value,
        compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * The result is always empty because BalanceAdjustment takes no type parameters, so there are no
   * serializers for them to supply.
   */
  public override
      fun typeParametersSerializers(): Array<kotlinx.`serialization`.KSerializer<*>> =
      emptyArray()
}
