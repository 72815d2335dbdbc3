/*
 * Reads and writes SwiftlyDecoratorStyle.Info as a structure with two elements,
 * semanticLeadingText at index 0 and semanticTrailingText at index 1. deserialize takes indices
 * from the decoder in whatever order the format supplies them, stores each value in its own local
 * and sets a matching bit. It then passes the mask and both values to the Info constructor.
 * serialize delegates field writing to Info.write$Self. The descriptor element order, the two
 * childSerializers entries and the decode branches all follow the same index order from
 * Info.$childSerializers.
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
    replaceWith = ReplaceWith("SwiftlyDecoratorStyle.Info.serializer()")
)
public object SwiftlyDecoratorStyleInfoSerializer : GeneratedSerializer<SwiftlyDecoratorStyle.Info>
        {
  override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.Info", this, 2)
    pluginDescriptor.addElement("semanticLeadingText", false)
    pluginDescriptor.addElement("semanticTrailingText", false)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SwiftlyDecoratorStyle.Info.`$childSerializers`[0],
      SwiftlyDecoratorStyle.Info.`$childSerializers`[1])

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.Info {
    val serialDesc = descriptor
    val input = decoder.beginStructure(descriptor)
    val serializers = SwiftlyDecoratorStyle.Info.`$childSerializers`
    var bitMask0 = 0
    var field1: SemanticText? = null
    var field2: SemanticText? = null
    var readAll = false
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> readAll = true
        0 -> {
          field1 = input.decodeSerializableElement(serialDesc, 0, serializers[0], field1)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          field2 = input.decodeSerializableElement(serialDesc, 1, serializers[1], field2)
          // Bit values 1 and 2 keep the two fields apart: input with only the trailing text gives
          // 2, and both fields give 1 or 2 = 3.
          bitMask0 = bitMask0 or 2
        }
        else -> throw UnknownFieldException(index)
      }
      if (readAll) break
    }

    input.endStructure(serialDesc)
    return SwiftlyDecoratorStyle.Info(
        bitMask0,
        field1,
        field2,
        null
        )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.Info) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(descriptor)
    SwiftlyDecoratorStyle.Info.`write$Self`(value, output, serialDesc)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
