/*
 * Converts SwiftlyDecoratorStyle.AvailableAtYourStore to and from any kotlinx.serialization format
 * as a one-element structure holding semanticTrailingText. Decoding loops over the indices the
 * decoder returns until DECODE_DONE, storing the value and setting bit 1 of a mask, then passes
 * both to the constructor. Encoding brackets AvailableAtYourStore.write$Self between
 * beginStructure and endStructure. The descriptor made in init serves both directions, and
 * childSerializers returns the element serializer at the same index.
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

/**
 * HIDDEN deprecation keeps source code from naming this object;
 * SwiftlyDecoratorStyle.AvailableAtYourStore.serializer() is the entry point.
 */
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message =
        "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith("SwiftlyDecoratorStyle.AvailableAtYourStore.serializer()")
)
public object SwiftlyDecoratorStyleAvailableAtYourStoreSerializer :
        GeneratedSerializer<SwiftlyDecoratorStyle.AvailableAtYourStore> {
  override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.AvailableAtYourStore", this, 1)
    pluginDescriptor.addElement("semanticTrailingText", false)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SwiftlyDecoratorStyle.AvailableAtYourStore.`$childSerializers`[0])

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.AvailableAtYourStore {
    val serialDesc = descriptor
    val input = decoder.beginStructure(descriptor)
    val serializers = SwiftlyDecoratorStyle.AvailableAtYourStore.`$childSerializers`
    var bitMask0 = 0
    var field1: SemanticText? = null
    var readAll = false
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        // DECODE_DONE only sets the flag and the break at the bottom of the loop ends it; any
        // index other than 0 throws UnknownFieldException instead.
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
    // If the input had no semanticTrailingText, bitMask0 stays 0 and field1 stays null when they
    // reach the constructor.
    return SwiftlyDecoratorStyle.AvailableAtYourStore(
        bitMask0,
        field1,
        null
        )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.AvailableAtYourStore) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(descriptor)
    SwiftlyDecoratorStyle.AvailableAtYourStore.`write$Self`(value, output, serialDesc)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
