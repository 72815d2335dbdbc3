/*
 * Converts SwiftlyDecoratorStyle.NotAvailableAtYourStore to and from a kotlinx.serialization
 * structure with the single element semanticTrailingText. The init block registers that element in
 * the descriptor shared by every method here. deserialize loops on decodeElementIndex, fills
 * field1 and bit 1 of the mask for index 0, stops at DECODE_DONE and throws on anything else. It
 * then calls the constructor with the mask. serialize wraps NotAvailableAtYourStore.write$Self in
 * beginStructure and endStructure.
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
 * HIDDEN level means source code cannot reference this object directly;
 * SwiftlyDecoratorStyle.NotAvailableAtYourStore.serializer() is the way in.
 */
@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message =
        "This synthesized declaration should not be used directly",
    replaceWith = ReplaceWith("SwiftlyDecoratorStyle.NotAvailableAtYourStore.serializer()")
)
public object SwiftlyDecoratorStyleNotAvailableAtYourStoreSerializer :
        GeneratedSerializer<SwiftlyDecoratorStyle.NotAvailableAtYourStore> {
  override val descriptor: SerialDescriptor

  init {
    val pluginDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyDecoratorStyle.NotAvailableAtYourStore", this,
        1)
    // Marked non-optional by the false argument; the name string is the key formats use for this
    // element.
    pluginDescriptor.addElement("semanticTrailingText", false)
    descriptor = pluginDescriptor
  }

  public override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(SwiftlyDecoratorStyle.NotAvailableAtYourStore.`$childSerializers`[0])

  public override fun deserialize(decoder: Decoder): SwiftlyDecoratorStyle.NotAvailableAtYourStore {
    val serialDesc = descriptor
    val input = decoder.beginStructure(descriptor)
    val serializers = SwiftlyDecoratorStyle.NotAvailableAtYourStore.`$childSerializers`
    var bitMask0 = 0
    var field1: SemanticText? = null
    var readAll = false
    loop@ while (true) {
      when (val index = input.decodeElementIndex(serialDesc)) {
        CompositeDecoder.DECODE_DONE -> readAll = true
        0 -> {
          // The last argument is the value already held, so if a format repeats the key, the
          // element serializer receives the earlier result as the previous value.
          field1 = input.decodeSerializableElement(serialDesc, 0, serializers[0], field1)
          bitMask0 = bitMask0 or 1
        }
        else -> throw UnknownFieldException(index)
      }
      if (readAll) break
    }

    input.endStructure(serialDesc)
    return SwiftlyDecoratorStyle.NotAvailableAtYourStore(
        bitMask0,
        field1,
        null
        )
  }

  public override fun serialize(encoder: Encoder, `value`: SwiftlyDecoratorStyle.NotAvailableAtYourStore) {
    val serialDesc = descriptor
    val output = encoder.beginStructure(descriptor)
    SwiftlyDecoratorStyle.NotAvailableAtYourStore.`write$Self`(value, output, serialDesc)
    output.endStructure(descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
