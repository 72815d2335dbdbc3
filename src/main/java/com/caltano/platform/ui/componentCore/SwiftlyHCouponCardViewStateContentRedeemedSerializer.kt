/*
 * Serializes SwiftlyHCouponCardViewState.Content.Redeemed through a descriptor of ten named,
 * indexed elements; the first seven are required and the last three optional. The index order is
 * fixed by the descriptor and repeated in childSerializers, the decode branches and the class's
 * `$childSerializers` slots 2, 7 and 8. Decoding accepts elements in any order, notes each one in
 * a bit mask and passes the mask with the values to the class constructor. Encoding opens the
 * structure, lets `write$Self` emit the fields and closes it.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** GENERATED! */
@Deprecated(message="This class is intended for internal use only.")
public object SwiftlyHCouponCardViewStateContentRedeemedSerializer :
  GeneratedSerializer<SwiftlyHCouponCardViewState.Content.Redeemed> {
  /**
   * The element count 10 has to equal the addElement calls below. The boolean argument marks which
   * elements the input may omit.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState.Content.Redeemed", this, 10).apply {
    addElement("id", false)
    addElement("flag", false)
    addElement("imageSource", false)
    addElement("valueText", false)
    addElement("descriptionText", false)
    addElement("expirationDate", false)
    addElement("buttonText", false)
    addElement("tapAction", true)
    addElement("buttonAction", true)
    addElement("buttonViewState", true)
  }

  /**
   * One serializer per index, in descriptor order. Indices 1 and 3 are nullable to match flag and
   * valueText.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // Read only at slots 2, 7 and 8; the other seven entries are built here.
    val childSerializers = SwiftlyHCouponCardViewState.Content.Redeemed.`$childSerializers`
    return arrayOf<KSerializer<*>>(
      String.serializer(),
      SwiftlyFlagViewStateSerializer.nullable,
      childSerializers[2],
      String.serializer().nullable,
      String.serializer(),
      String.serializer(),
      String.serializer(),
      childSerializers[7],
      childSerializers[8],
      SwiftlyButtonViewStateSerializer,
    )
  }

  /**
   * Reads indices from decodeElementIndex until -1 and fills one local per index.
   */
  override fun deserialize(decoder: Decoder): SwiftlyHCouponCardViewState.Content.Redeemed {
    val dec = decoder.beginStructure(descriptor)
    val childSerializers = SwiftlyHCouponCardViewState.Content.Redeemed.`$childSerializers`
    // A null local does not by itself mean absent, because flag and valueText can decode to null;
    // the mask records presence.
    var idField: String? = null
    var flagField: SwiftlyFlagViewState? = null
    var imageSourceField: SwiftlyImageSource? = null
    var valueTextField: String? = null
    var descriptionTextField: String? = null
    var expirationDateField: String? = null
    var buttonTextField: String? = null
    var tapActionField: Function1<*, *>? = null
    var buttonActionField: Function1<*, *>? = null
    var buttonViewStateField: SwiftlyButtonViewState? = null
    // One bit per decoded element, so the constructor knows which fields were present
    var bitMask0 = 0
    var done = false
    while (!done) {
      // Indices other than -1 and 0 to 9 raise UnknownFieldException through the else branch.
      when (val i = dec.decodeElementIndex(descriptor)) {
        -1 -> done = true
        0 -> {
          idField = dec.decodeStringElement(descriptor, i)
          // With only the seven required elements the mask is 0x7F (127), and with all ten it is
          // 0x3FF (1023). Setting a bit twice changes nothing.
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          // Handles an explicit null in the input and calls the flag serializer only for a present
          // value.
          flagField = dec.decodeNullableSerializableElement(descriptor, i, SwiftlyFlagViewStateSerializer, flagField)
          bitMask0 = bitMask0 or 0x00000002
        }
        2 -> {
          // Takes the imageSource serializer from slot 2, the same one childSerializers returns
          // for index 2.
          imageSourceField = dec.decodeSerializableElement(descriptor, i, childSerializers[2] as KSerializer<SwiftlyImageSource>, imageSourceField)
          bitMask0 = bitMask0 or 0x00000004
        }
        3 -> {
          valueTextField = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), valueTextField)
          bitMask0 = bitMask0 or 0x00000008
        }
        4 -> {
          descriptionTextField = dec.decodeStringElement(descriptor, i)
          bitMask0 = bitMask0 or 0x00000010
        }
        5 -> {
          expirationDateField = dec.decodeStringElement(descriptor, i)
          bitMask0 = bitMask0 or 0x00000020
        }
        6 -> {
          buttonTextField = dec.decodeStringElement(descriptor, i)
          bitMask0 = bitMask0 or 0x00000040
        }
        7 -> {
          // Slots 7 and 8 of the class's array provide the serializers for the two action
          // elements.
          tapActionField = dec.decodeSerializableElement(descriptor, i, childSerializers[7] as KSerializer<Function1<*, *>>, tapActionField)
          bitMask0 = bitMask0 or 0x00000080
        }
        8 -> {
          buttonActionField = dec.decodeSerializableElement(descriptor, i, childSerializers[8] as KSerializer<Function1<*, *>>, buttonActionField)
          bitMask0 = bitMask0 or 0x00000100
        }
        9 -> {
          // The element is optional, but a present value is read with a non-null serializer.
          buttonViewStateField = dec.decodeSerializableElement(descriptor, i, SwiftlyButtonViewStateSerializer, buttonViewStateField)
          bitMask0 = bitMask0 or 0x00000200
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // Pairs with the beginStructure call at the top and runs once the loop has ended.
    dec.endStructure(descriptor)
    // seen0 carries the mask and the fields follow in element order; the last null argument fills
    // the constructor's final parameter.
    return SwiftlyHCouponCardViewState.Content.Redeemed(
      seen0 = bitMask0,
      id = idField,
      flag = flagField,
      imageSource = imageSourceField,
      valueText = valueTextField,
      descriptionText = descriptionTextField,
      expirationDate = expirationDateField,
      buttonText = buttonTextField,
      tapAction = tapActionField,
      buttonAction = buttonActionField,
      buttonViewState = buttonViewStateField,
      null,
    )
  }

  /**
   * The elements are written by write$Self with this descriptor, framed by beginStructure and
   * endStructure.
   */
  override fun serialize(encoder: Encoder, `value`: SwiftlyHCouponCardViewState.Content.Redeemed) {
    val enc = encoder.beginStructure(descriptor)
    SwiftlyHCouponCardViewState.Content.Redeemed.`write$Self`(value, enc, descriptor)
    enc.endStructure(descriptor)
  }

  /**
   * Redeemed has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
