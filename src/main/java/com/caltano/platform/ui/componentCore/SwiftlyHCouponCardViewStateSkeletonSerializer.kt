/*
 * Converts SwiftlyHCouponCardViewState.Skeleton to and from a three-element structure holding id,
 * tapAction and buttonAction, every one of them optional. deserialize reads the elements in any
 * order, sets a bit for each one found and passes the mask with the values to the constructor.
 * serialize wraps the class's `write$Self` in beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** GENERATED! */
@Deprecated(message="This class is intended for internal use only.")
public object SwiftlyHCouponCardViewStateSkeletonSerializer :
  GeneratedSerializer<SwiftlyHCouponCardViewState.Skeleton> {
  /**
   * All three elements are marked optional, so an empty structure is accepted.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState.Skeleton", this, 3).apply {
    addElement("id", true)
    addElement("tapAction", true)
    addElement("buttonAction", true)
  }

  /**
   * Index 0 is a plain string serializer, and indices 1 and 2 come from the class's array.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = SwiftlyHCouponCardViewState.Skeleton.`$childSerializers`
    return arrayOf<KSerializer<*>>(
      String.serializer(),
      childSerializers[1],
      childSerializers[2],
    )
  }

  /**
   * Loops until decodeElementIndex returns -1; any index above 2 throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): SwiftlyHCouponCardViewState.Skeleton {
    val dec = decoder.beginStructure(descriptor)
    val childSerializers = SwiftlyHCouponCardViewState.Skeleton.`$childSerializers`
    var idField: String? = null
    var tapActionField: Function1<*, *>? = null
    var buttonActionField: Function1<*, *>? = null
    // One bit per decoded element, so the constructor knows which fields were present
    var bitMask0 = 0
    var done = false
    while (!done) {
      when (val i = dec.decodeElementIndex(descriptor)) {
        -1 -> done = true
        0 -> {
          idField = dec.decodeStringElement(descriptor, i)
          // For example, input with only id gives a mask of 0x1, all three elements give 0x7, and
          // an empty structure leaves it at 0.
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          // The action serializers come from slots 1 and 2, the same ones childSerializers
          // returns.
          tapActionField = dec.decodeSerializableElement(descriptor, i, childSerializers[1] as KSerializer<Function1<*, *>>, tapActionField)
          bitMask0 = bitMask0 or 0x00000002
        }
        2 -> {
          buttonActionField = dec.decodeSerializableElement(descriptor, i, childSerializers[2] as KSerializer<Function1<*, *>>, buttonActionField)
          bitMask0 = bitMask0 or 0x00000004
        }
        else -> throw UnknownFieldException(i)
      }
    }
    dec.endStructure(descriptor)
    // The mask comes first, and the final null fills the constructor's last parameter.
    return SwiftlyHCouponCardViewState.Skeleton(
      seen0 = bitMask0,
      id = idField,
      tapAction = tapActionField,
      buttonAction = buttonActionField,
      null,
    )
  }

  /**
   * write$Self writes the fields between the structure's begin and end calls.
   */
  override fun serialize(encoder: Encoder, `value`: SwiftlyHCouponCardViewState.Skeleton) {
    val enc = encoder.beginStructure(descriptor)
    SwiftlyHCouponCardViewState.Skeleton.`write$Self`(value, enc, descriptor)
    enc.endStructure(descriptor)
  }

  /**
   * Skeleton has no type parameters, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
