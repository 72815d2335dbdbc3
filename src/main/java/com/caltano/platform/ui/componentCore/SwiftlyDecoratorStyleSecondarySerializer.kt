/*
 * Converts SwiftlyDecoratorStyle.Secondary to and from a structure with one element,
 * semanticLeadingText. Both childSerializers and deserialize take that element's serializer from
 * slot 0 of Secondary.`$childSerializers`. Serialize hands the field writing to
 * Secondary.`write$Self`. Deserialize collects the value and a presence mask, then passes both to
 * the Secondary constructor.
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

@Deprecated("")
public object SwiftlyDecoratorStyleSecondarySerializer : GeneratedSerializer<SwiftlyDecoratorStyle.Secondary> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.Secondary",
      this, 1).apply {
    // Index 0 is the only element, and false marks it as not optional in the descriptor.
    addElement("semanticLeadingText", false)
  }

  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      SwiftlyDecoratorStyle.Secondary.`$childSerializers`[0]
  )

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.Secondary {
    val descriptor: SerialDescriptor = this.descriptor
    var bitMask0: Int = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    val serializers: Array<KSerializer<*>> = SwiftlyDecoratorStyle.Secondary.`$childSerializers`
    var semanticLeadingText_: SemanticText? = null
    var decodeDone0: Boolean = true

    // The loop reads indices until the decoder returns -1, which is CompositeDecoder.DECODE_DONE,
    // and any other index except 0 throws UnknownFieldException. If index 0 appears twice, the
    // earlier value goes back in as previousValue, and bit 0 stays 1.
    while (decodeDone0) {
      val index: Int = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          semanticLeadingText_ = compositeDecoder.decodeSerializableElement(descriptor, 0,
              serializers[0] as KSerializer<Any?>, semanticLeadingText_) as SemanticText?
          // bit 0 marks the element as present
          bitMask0 = bitMask0 or 1
        }
        -1 -> decodeDone0 = false
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // A mask of 1 means the element was read. A mask of 0 means the input had no element, and
    // semanticLeadingText_ is still null. The third argument is always null.
    return SwiftlyDecoratorStyle.Secondary(bitMask0, semanticLeadingText_, null)
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.Secondary): Unit {
    val descriptor: SerialDescriptor = this.descriptor
    encoder.beginStructure(descriptor).run {
      SwiftlyDecoratorStyle.Secondary.`write$Self`(value, this, descriptor)
      // endStructure runs only after `write$Self` has written the fields into the same composite
      // encoder.
      endStructure(descriptor)
    }
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
