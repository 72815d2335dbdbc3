/*
 * Reads and writes SwiftlyDecoratorStyle.Primary as a structure whose single element is
 * semanticLeadingText. The descriptor from init is shared by decoding and encoding. Decoding
 * collects that element and a presence bit through the decodeElementIndex loop, then constructs
 * Primary from them. Encoding defers the field writing to Primary.write$Self between
 * beginStructure and endStructure. Index 0 must name the same element in the descriptor, in
 * childSerializers and in the loop.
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
    replaceWith = ReplaceWith("SwiftlyDecoratorStyle.Primary.serializer()")
)
public object SwiftlyDecoratorStylePrimarySerializer :
        GeneratedSerializer<SwiftlyDecoratorStyle.Primary> {
  override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.Primary", this, 1)
    // Primary carries the leading text rather than the trailing text, so its index 0 refers to
    // semanticLeadingText.
    pluginDescriptor.addElement("semanticLeadingText", false)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SwiftlyDecoratorStyle.Primary.`$childSerializers`[0])

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.Primary {
    val serialDesc = descriptor
    val input = decoder.beginStructure(descriptor)
    val serializers = SwiftlyDecoratorStyle.Primary.`$childSerializers`
    var bitMask0 = 0
    var field1: SemanticText? = null
    var readAll = false
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> readAll = true
        0 -> {
          field1 = input.decodeSerializableElement(serialDesc, 0, serializers[0], field1)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
      if (readAll) break
    }

    input.endStructure(serialDesc)
    // The mask tells the constructor whether semanticLeadingText was read: 1 if it was, 0 with
    // field1 still null if it was not.
    return SwiftlyDecoratorStyle.Primary(
        bitMask0,
        field1,
        null
        )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.Primary) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(descriptor)
    SwiftlyDecoratorStyle.Primary.`write$Self`(value, output, serialDesc)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
