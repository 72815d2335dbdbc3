/*
 * Converts CameraPermissionArguments to and from an empty structure. Serialize opens and closes a
 * structure without writing anything. Deserialize reads until the decoder reports done, then
 * returns a new instance. Both use one element-free descriptor, so any format sees an object with
 * no fields.
 */
package com.caltano.platform.feature.bralevo.presentation.permission

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [CameraPermissionArguments].
 *
 * This `object` provides a custom serializer for the [CameraPermissionArguments] class,
 * allowing it to be serialized and deserialized.
 */
@OptIn(InternalSerializationApi::class)
public object CameraPermissionArgumentsSerializer : GeneratedSerializer<CameraPermissionArguments> {
  /**
   * Built without a builder block, so it declares no elements; its serial name is the fully
   * qualified class name.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor(
      "com.caltano.platform.feature.bralevo.presentation.permission.CameraPermissionArguments"
    )

  override fun childSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): CameraPermissionArguments {
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      val index = composite.decodeElementIndex(descriptor)
      // With no declared elements, any index other than DECODE_DONE is a field this descriptor
      // lacks, so decoding fails with UnknownFieldException.
      when (index) {
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(index)
      }
    }
    // Reached only after DECODE_DONE, which closes the structure opened above.
    composite.endStructure(descriptor)
    return CameraPermissionArguments()
  }

  override fun serialize(encoder: Encoder, value: CameraPermissionArguments) {
    val composite: CompositeEncoder = encoder.beginStructure(descriptor)
    // The descriptor has no elements, so nothing is written between begin and end.
    composite.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
