/*
 * Converts SwiftlyRowViewState.WithExtraText to and from kotlinx.serialization formats through an
 * eight-element descriptor that is built in init. The descriptor's index order is shared by
 * childSerializers and deserialize. Decoding keeps a local per element plus a bit mask of the
 * elements seen, and passes both to the row's constructor. Encoding lets the row class write
 * itself between beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [SwiftlyRowViewState.WithExtraText].
 */
@Deprecated("")
public object SwiftlyRowViewStateWithExtraTextSerializer : GeneratedSerializer<SwiftlyRowViewState.WithExtraText> {
  /**
   * Assigned once in init and used as the key for every structure and element call.
   */
  override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.SwiftlyRowViewState.WithExtraText",
            SwiftlyRowViewStateWithExtraTextSerializer,
            8,
        )
    // Unlike the other row kinds, icon and trailingText are added as required here, along with
    // labelText, showDivider and tapAction. Only id, iconTint and textColor may be omitted.
    serialDesc.addElement("id", true)
    serialDesc.addElement("icon", false)
    serialDesc.addElement("iconTint", true)
    serialDesc.addElement("labelText", false)
    serialDesc.addElement("trailingText", false)
    serialDesc.addElement("textColor", true)
    serialDesc.addElement("showDivider", false)
    serialDesc.addElement("tapAction", false)
    descriptor = serialDesc
  }

  /**
   * Returns the serializers in index order. trailingText uses a plain string serializer because it
   * is read as a non-null string. icon (1) and textColor (5) are wrapped as nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = SwiftlyRowViewState.WithExtraText.`$childSerializers`
    return arrayOf(
        StringSerializer,
        (childSerializers[1] as KSerializer<Any>).nullable,
        childSerializers[2],
        StringSerializer,
        StringSerializer,
        (childSerializers[5] as KSerializer<Any>).nullable,
        BooleanSerializer,
        childSerializers[7],
    )
  }

  override fun deserialize(decoder: Decoder): SwiftlyRowViewState.WithExtraText {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = SwiftlyRowViewState.WithExtraText.`$childSerializers`
    var shouldContinue = true
    // Bit n is set once element n has been read
    var bits = 0
    // Every local starts as null or false. Elements left out of the input keep these values, and
    // the mask alone records which ones arrived.
    var id: String? = null
    var icon: SemanticIcon? = null
    var iconTint: SemanticColor? = null
    var labelText: String? = null
    var trailingText: String? = null
    var textColor: SemanticColor? = null
    var showDivider: Boolean = false
    var tapAction: Function1<SwiftlyRowViewState.WithExtraText, Unit>? = null
    while (shouldContinue) {
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          shouldContinue = false
        }
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          bits = bits or (1 shl 0)
        }
        1 -> {
          // icon is required yet read as nullable, so it must be present in the input but may
          // carry a null value.
          icon = compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
              childSerializers[1] as KSerializer<SemanticIcon>, icon)
          bits = bits or (1 shl 1)
        }
        2 -> {
          iconTint = compositeDecoder.decodeSerializableElement(descriptor, 2,
              childSerializers[2] as KSerializer<SemanticColor>, iconTint)
          bits = bits or (1 shl 2)
        }
        3 -> {
          labelText = compositeDecoder.decodeStringElement(descriptor, 3)
          bits = bits or (1 shl 3)
        }
        4 -> {
          // Unlike in the other row kinds, trailingText here is decoded as a plain string, so a
          // null value is not accepted.
          trailingText = compositeDecoder.decodeStringElement(descriptor, 4)
          bits = bits or (1 shl 4)
        }
        5 -> {
          textColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
              childSerializers[5] as KSerializer<SemanticColor>, textColor)
          bits = bits or (1 shl 5)
        }
        6 -> {
          showDivider = compositeDecoder.decodeBooleanElement(descriptor, 6)
          bits = bits or (1 shl 6)
        }
        7 -> {
          tapAction = compositeDecoder.decodeSerializableElement(descriptor, 7,
              childSerializers[7] as KSerializer<Function1<SwiftlyRowViewState.WithExtraText, Unit>>, tapAction)
          bits = bits or (1 shl 7)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // This is only reached after DECODE_DONE, because an unknown index throws from the loop first.
    compositeDecoder.endStructure(descriptor)
    // If the five required elements are present, at indices 1, 3, 4, 6 and 7, then bits is 2 + 8 +
    // 16 + 64 + 128 = 218.
    return SwiftlyRowViewState.WithExtraText(
        bits,
        id,
        icon,
        iconTint,
        labelText,
        trailingText,
        textColor,
        showDivider,
        tapAction,
        null,
    )
  }

  override fun serialize(encoder: Encoder, `value`: SwiftlyRowViewState.WithExtraText) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Writing uses the same descriptor, so its indices match those decoded above.
    SwiftlyRowViewState.WithExtraText.`write$Self$ui_component_core_release`(value, compositeEncoder,
        descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * The type takes no type arguments, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()
}
