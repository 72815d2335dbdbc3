/*
 * Encodes and decodes SwiftlyDecoratorStyle.Coupons as a structure with one element,
 * semanticTrailingText. The descriptor built in init names that element and is used by both
 * serialize and deserialize. Decoding reads element indices until the decoder signals it is done,
 * keeping the value and a presence bit, and rejects any index it does not know. Encoding leaves
 * the field writing to Coupons.write$Self, inside a structure this object opens and closes.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message =
        "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith("SwiftlyDecoratorStyle.Coupons.serializer()")
)
public object SwiftlyDecoratorStyleCouponsSerializer :
        GeneratedSerializer<SwiftlyDecoratorStyle.Coupons> {
  override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.Coupons", this, 1)
    pluginDescriptor.addElement("semanticTrailingText", false)
    // descriptor is assigned only here, after its one element is added, so every caller sees the
    // complete descriptor.
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SwiftlyDecoratorStyle.Coupons.`$childSerializers`[0])

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.Coupons {
    val serialDesc = descriptor
    val input = decoder.beginStructure(descriptor)
    val serializers = SwiftlyDecoratorStyle.Coupons.`$childSerializers`
    var bitMask0 = 0
    var field1: SemanticText? = null
    var readAll = false
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> readAll = true
        0 -> {
          field1 = input.decodeSerializableElement(serialDesc, 0, serializers[0], field1)
          // Example: input containing semanticTrailingText once yields bitMask0 = 1; input with it
          // missing leaves 0.
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
      if (readAll) break
    }

    input.endStructure(serialDesc)
    return SwiftlyDecoratorStyle.Coupons(
        bitMask0,
        field1,
        null
        )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.Coupons) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(descriptor)
    // beginStructure must come before write$Self and endStructure after it, so the element is
    // written inside this value's structure.
    SwiftlyDecoratorStyle.Coupons.`write$Self`(value, output, serialDesc)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
