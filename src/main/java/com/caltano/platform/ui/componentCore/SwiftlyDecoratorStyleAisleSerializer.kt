/*
 * Reads and writes SwiftlyDecoratorStyle.Aisle as a structure with a single element,
 * semanticTrailingText. The init block builds the descriptor once. deserialize walks the element
 * indices the decoder reports, then builds an Aisle from the value it collected and a bit mask of
 * the elements it saw. serialize opens a structure and lets Aisle.write$Self fill it. Element
 * index 0 in the descriptor, in childSerializers and in the decode loop all refer to the same slot
 * of Aisle.$childSerializers, so these must be changed together.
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
    replaceWith = ReplaceWith("SwiftlyDecoratorStyle.Aisle.serializer()")
)
public object SwiftlyDecoratorStyleAisleSerializer :
        GeneratedSerializer<SwiftlyDecoratorStyle.Aisle> {
  override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.Aisle", this, 1)
    // The false argument marks semanticTrailingText as not optional in the descriptor.
    pluginDescriptor.addElement("semanticTrailingText", false)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SwiftlyDecoratorStyle.Aisle.`$childSerializers`[0])

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.Aisle {
    val serialDesc = descriptor
    val input = decoder.beginStructure(descriptor)
    val serializers = SwiftlyDecoratorStyle.Aisle.`$childSerializers`
    var bitMask0 = 0
    var field1: SemanticText? = null
    var readAll = false
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> readAll = true
        0 -> {
          // The last argument hands over any value already read, so a repeated key in the input
          // reaches the element serializer as the previous value.
          field1 = input.decodeSerializableElement(serialDesc, 0, serializers[0], field1)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
      if (readAll) break
    }

    input.endStructure(serialDesc)
    return SwiftlyDecoratorStyle.Aisle(
        bitMask0,
        field1,
        null
        )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.Aisle) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(descriptor)
    SwiftlyDecoratorStyle.Aisle.`write$Self`(value, output, serialDesc)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
