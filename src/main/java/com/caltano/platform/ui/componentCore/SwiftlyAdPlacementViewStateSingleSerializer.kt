/*
 * Converts SwiftlyAdPlacementViewState.Single to and from kotlinx.serialization formats through a
 * 6-element descriptor built in init. deserialize gathers elements in any order, marks each one in
 * a bitmask and passes the mask plus the values to the class's constructor. serialize wraps the
 * class's writeSelf in one structure, and the companion supplies a shared instance.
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

public class SwiftlyAdPlacementViewStateSingleSerializer :
    GeneratedSerializer<SwiftlyAdPlacementViewState.Single> {
  override val descriptor: SerialDescriptor

  /**
   * Returns serializers in descriptor order. Index 0 is String and index 1 is the ad view state
   * serializer, while indexes 2 to 5 come from the class's own childSerializers array.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = SwiftlyAdPlacementViewState.Single.childSerializers
    return arrayOf(
    String.serializer(),
    SwiftlyAdViewStateSerializer.instance,
    childSerializers[2],
    childSerializers[3],
    childSerializers[4],
    childSerializers[5])
  }

  public override fun deserialize(decoder: Decoder): SwiftlyAdPlacementViewState.Single {
    val `descriptor` = this.descriptor
    var `input` = decoder.beginStructure(`descriptor`)
    val format = SwiftlyAdPlacementViewState.Single.childSerializers

    var id: String? = null
    var ad: SwiftlyAdViewState? = null
    var onClick: Any? = null
    var onImpressionEvent: Any? = null
    var onViewEvent: Any? = null
    var ads: Any? = null
    // Bitmask of the elements that were present in the input
    var seen = 0

    // Each element read sets bit (1 shl index). If only id and ad arrive, the mask is 1 or 2 = 3,
    // and the other locals stay null.
    while (true) {
      val index = input.decodeElementIndex(descriptor)
      // An index outside 0..5 ends decoding with UnknownFieldException.
      when (index) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          id = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The existing ad is passed as the previous value, so a repeated ad element is decoded
          // with the earlier result available.
          ad = input.decodeSerializableElement(descriptor, 1,
              SwiftlyAdViewStateSerializer.instance, ad)
          seen = seen or 2
        }
        2 -> {
          onClick = input.decodeSerializableElement(descriptor, 2, format[2], onClick)
          seen = seen or 4
        }
        3 -> {
          onImpressionEvent = input.decodeSerializableElement(descriptor, 3, format[3],
              onImpressionEvent)
          seen = seen or 8
        }
        4 -> {
          onViewEvent = input.decodeSerializableElement(descriptor, 4, format[4], onViewEvent)
          seen = seen or 0x10
        }
        5 -> {
          ads = input.decodeSerializableElement(descriptor, 5, format[5], ads)
          seen = seen or 0x20
        }
        else -> throw UnknownFieldException(index)
      }
    }
    `input`.endStructure(`descriptor`)
    // The mask is passed first and a trailing null last, with the field values in descriptor order
    // between them.
    return SwiftlyAdPlacementViewState.Single(
        seen,
        id,
        ad,
        onClick,
        onImpressionEvent,
        onViewEvent,
        ads,
        null,
    )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyAdPlacementViewState.Single):
      Unit {
    val `descriptor` = this.descriptor
    var output = encoder.beginStructure(`descriptor`)
    // Field writing is left to writeSelf, called between beginStructure and endStructure on the
    // same descriptor.
    SwiftlyAdPlacementViewState.Single.writeSelf(value, output, `descriptor`)
    `output`.endStructure(`descriptor`)
  }
  public companion object {
    public val instance: SwiftlyAdPlacementViewStateSingleSerializer =
        SwiftlyAdPlacementViewStateSingleSerializer()
  }

  init {
    // Element indexes follow the order of these calls. ad is the only element added with optional
    // set to false.
    val `descriptor` = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState.Single", this, 6)
    `descriptor`.addElement("id", true)
    `descriptor`.addElement("ad", false)
    `descriptor`.addElement("onClick", true)
    `descriptor`.addElement("onImpressionEvent", true)
    `descriptor`.addElement("onViewEvent", true)
    `descriptor`.addElement("ads", true)
    this.descriptor = `descriptor`
  }
}
