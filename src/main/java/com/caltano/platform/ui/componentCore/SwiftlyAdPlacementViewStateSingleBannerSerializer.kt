/*
 * Converts SwiftlyAdPlacementViewState.SingleBanner to and from kotlinx.serialization formats,
 * addressing each field by element index. The init block builds an 11-element descriptor, and its
 * element order fixes the indexes that childSerializers and deserialize rely on. deserialize reads
 * elements in whatever order the decoder reports them, records each one in a bitmask, and hands
 * that mask with the values to the class's constructor. serialize delegates field writing to the
 * class's writeSelf, and the companion holds one shared instance.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public class SwiftlyAdPlacementViewStateSingleBannerSerializer :
    GeneratedSerializer<SwiftlyAdPlacementViewState.SingleBanner> {
  override val descriptor: SerialDescriptor

  /**
   * Returns one serializer per descriptor index, in descriptor order. Positions 0, 3 and 4 use the
   * built-in String serializer and position 2 uses the banner state serializer. The other
   * positions reuse the matching entries of the class's own childSerializers array.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = SwiftlyAdPlacementViewState.SingleBanner.childSerializers
    return arrayOf(
    String.serializer(),
    childSerializers[1],
    SwiftlyBannerAdViewStateSerializer.instance,
    String.serializer(),
    String.serializer(),
    childSerializers[5],
    childSerializers[6],
    childSerializers[7],
    childSerializers[8],
    childSerializers[9],
    childSerializers[10])
  }

  public override fun deserialize(decoder: Decoder): SwiftlyAdPlacementViewState.SingleBanner {
    val `descriptor` = this.descriptor
    var `input` = decoder.beginStructure(`descriptor`)
    // Holds the class's element serializers, indexed like the descriptor; only indexes 1 and 5 to
    // 10 are read from it below.
    val format = SwiftlyAdPlacementViewState.SingleBanner.childSerializers

    // Every local starts as null, so an element missing from the input is passed to the
    // constructor as null, with its bit clear in the mask.
    var id: String? = null
    var onClick: Any? = null
    var bannerState: SwiftlyBannerAdViewState? = null
    var userId: String? = null
    var appInstallId: String? = null
    var onAdLoadStart: Any? = null
    var onAdLoadSuccess: Any? = null
    var onAdLoadFailure: Any? = null
    var onImpressionEvent: Any? = null
    var ads: Any? = null
    var onViewEvent: Any? = null
    // Bitmask of the elements that were present in the input
    var seen = 0

    // Loops until the decoder reports DECODE_DONE, setting bit (1 shl index) for each element
    // read. For example, with only id, bannerState, userId and appInstallId present, the mask ends
    // as 1 or 4 or 8 or 0x10 = 0x1D (29).
    while (true) {
      val index = input.decodeElementIndex(descriptor)
      // Any index outside 0..10 stops decoding with UnknownFieldException.
      when (index) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          id = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The current value is passed as the previous value, so a repeated element is decoded
          // with the earlier result available to the decoder.
          onClick = input.decodeSerializableElement(descriptor, 1, format[1], onClick)
          seen = seen or 2
        }
        2 -> {
          bannerState = input.decodeSerializableElement(descriptor, 2,
              SwiftlyBannerAdViewStateSerializer.instance, bannerState)
          seen = seen or 4
        }
        3 -> {
          userId = input.decodeStringElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          appInstallId = input.decodeStringElement(descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          onAdLoadStart = input.decodeSerializableElement(descriptor, 5, format[5], onAdLoadStart)
          seen = seen or 0x20
        }
        6 -> {
          onAdLoadSuccess = input.decodeSerializableElement(descriptor, 6, format[6],
              onAdLoadSuccess)
          seen = seen or 0x40
        }
        7 -> {
          onAdLoadFailure = input.decodeSerializableElement(descriptor, 7, format[7],
              onAdLoadFailure)
          seen = seen or 0x80
        }
        8 -> {
          onImpressionEvent = input.decodeSerializableElement(descriptor, 8, format[8],
              onImpressionEvent)
          seen = seen or 0x100
        }
        9 -> {
          ads = input.decodeSerializableElement(descriptor, 9, format[9], ads)
          seen = seen or 0x200
        }
        10 -> {
          onViewEvent = input.decodeSerializableElement(descriptor, 10, format[10], onViewEvent)
          seen = seen or 0x400
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed after the loop, before the object is built, so the decoder finishes
    // this object first.
    `input`.endStructure(`descriptor`)
    // The mask comes first and a trailing null comes last; the field values in between follow
    // descriptor order.
    return SwiftlyAdPlacementViewState.SingleBanner(
        seen,
        id,
        onClick,
        bannerState,
        userId,
        appInstallId,
        onAdLoadStart,
        onAdLoadSuccess,
        onAdLoadFailure,
        onImpressionEvent,
        ads,
        onViewEvent,
        null,
    )
  }

  public override fun serialize(encoder: Encoder,
      `value`: SwiftlyAdPlacementViewState.SingleBanner): Unit {
    val `descriptor` = this.descriptor
    var output = encoder.beginStructure(`descriptor`)
    // writeSelf writes the fields to output and must run between beginStructure and endStructure
    // on the same descriptor.
    SwiftlyAdPlacementViewState.SingleBanner.writeSelf(value, output, `descriptor`)
    `output`.endStructure(`descriptor`)
  }
  public companion object {
    /**
     * One shared instance; the serializer holds no state besides its descriptor.
     */
    public val instance: SwiftlyAdPlacementViewStateSingleBannerSerializer =
        SwiftlyAdPlacementViewStateSingleBannerSerializer()
  }

  init {
    // The order of addElement calls fixes each element's index. The second argument marks the
    // element optional, which leaves bannerState, userId and appInstallId as the only required
    // elements.
    val `descriptor` = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState.SingleBanner", this, 11)
    `descriptor`.addElement("id", true)
    `descriptor`.addElement("onClick", true)
    `descriptor`.addElement("bannerState", false)
    `descriptor`.addElement("userId", false)
    `descriptor`.addElement("appInstallId", false)
    `descriptor`.addElement("onAdLoadStart", true)
    `descriptor`.addElement("onAdLoadSuccess", true)
    `descriptor`.addElement("onAdLoadFailure", true)
    `descriptor`.addElement("onImpressionEvent", true)
    `descriptor`.addElement("ads", true)
    `descriptor`.addElement("onViewEvent", true)
    this.descriptor = `descriptor`
  }
}
