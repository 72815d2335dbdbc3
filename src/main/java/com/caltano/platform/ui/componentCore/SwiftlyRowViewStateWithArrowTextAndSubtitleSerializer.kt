/*
 * Converts SwiftlyRowViewState.WithArrowTextAndSubtitle to and from any kotlinx.serialization
 * format through an eleven-element descriptor that is built once in init. The descriptor fixes
 * each field's name and index. childSerializers supplies the serializer for each of those indices,
 * and deserialize reads the same indices back into locals. Decoding records which elements arrived
 * in a bit mask and passes the mask to the row's constructor along with the values. Encoding opens
 * a structure, lets the row class write its own fields and then closes it, so every index must
 * stay in step across all three.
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
 * Serializer for [SwiftlyRowViewState.WithArrowTextAndSubtitle].
 */
@Deprecated("")
public object SwiftlyRowViewStateWithArrowTextAndSubtitleSerializer :
    GeneratedSerializer<SwiftlyRowViewState.WithArrowTextAndSubtitle> {
  /**
   * Assigned once in init and used as the key for beginStructure, endStructure and every element
   * read.
   */
  override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.SwiftlyRowViewState.WithArrowTextAndSubtitle",
            SwiftlyRowViewStateWithArrowTextAndSubtitleSerializer,
            11,
        )
    // The order of insertion sets the index, so id is 0 and semanticRowArrowIcon is 10. The flag
    // marks an element as optional, and only labelText, showDivider and tapAction are added as
    // required.
    serialDesc.addElement("id", true)
    serialDesc.addElement("icon", true)
    serialDesc.addElement("iconTint", true)
    serialDesc.addElement("labelText", false)
    serialDesc.addElement("subtitleText", true)
    serialDesc.addElement("subtitleColor", true)
    serialDesc.addElement("trailingText", true)
    serialDesc.addElement("rowArrowIcon", true)
    serialDesc.addElement("showDivider", false)
    serialDesc.addElement("tapAction", false)
    serialDesc.addElement("semanticRowArrowIcon", true)
    descriptor = serialDesc
  }

  /**
   * Returns one serializer per element index, in descriptor order. Strings and the boolean use
   * built-in serializers, and the other entries are taken from the row's own $childSerializers at
   * the same index.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers =
        SwiftlyRowViewState.WithArrowTextAndSubtitle.`$childSerializers`
    // Only icon (1) and subtitleColor (5) are wrapped as nullable here. The entries for iconTint,
    // rowArrowIcon, tapAction and semanticRowArrowIcon pass through unchanged.
    return arrayOf(
        StringSerializer,
        (childSerializers[1] as KSerializer<Any>).nullable,
        childSerializers[2],
        StringSerializer,
        StringSerializer.nullable,
        (childSerializers[5] as KSerializer<Any>).nullable,
        StringSerializer.nullable,
        childSerializers[7],
        BooleanSerializer,
        childSerializers[9],
        childSerializers[10],
    )
  }

  override fun deserialize(decoder: Decoder): SwiftlyRowViewState.WithArrowTextAndSubtitle {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers =
        SwiftlyRowViewState.WithArrowTextAndSubtitle.`$childSerializers`
    var shouldContinue = true
    // Bit n is set once element n has been read
    var bits = 0
    // Each local starts as null, or false for showDivider. An element that never arrives keeps
    // that placeholder, so only the mask tells an absent showDivider from a decoded false.
    var id: String? = null
    var icon: SemanticIcon? = null
    var iconTint: SemanticColor? = null
    var labelText: String? = null
    var subtitleText: String? = null
    var subtitleColor: SemanticColor? = null
    var trailingText: String? = null
    var rowArrowIcon: SwiftlyRowArrowIcon? = null
    var showDivider: Boolean = false
    var tapAction: Function1<SwiftlyRowViewState.WithArrowTextAndSubtitle, Unit>? = null
    var semanticRowArrowIcon: SemanticIcon? = null
    while (shouldContinue) {
      // Returns an element index, or DECODE_DONE at the end of the structure. Any other number
      // reaches the else branch and throws UnknownFieldException, so fields may come in any order
      // but must all be known.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          shouldContinue = false
        }
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          // OR-ing a bit that is already set changes nothing, so a repeated key only replaces the
          // local value.
          bits = bits or (1 shl 0)
        }
        1 -> {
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
          subtitleText = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, subtitleText)
          bits = bits or (1 shl 4)
        }
        5 -> {
          subtitleColor = compositeDecoder.decodeNullableSerializableElement(descriptor, 5,
              childSerializers[5] as KSerializer<SemanticColor>, subtitleColor)
          bits = bits or (1 shl 5)
        }
        6 -> {
          trailingText = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer, trailingText)
          bits = bits or (1 shl 6)
        }
        7 -> {
          rowArrowIcon = compositeDecoder.decodeSerializableElement(descriptor, 7,
              childSerializers[7] as KSerializer<SwiftlyRowArrowIcon>, rowArrowIcon)
          bits = bits or (1 shl 7)
        }
        8 -> {
          showDivider = compositeDecoder.decodeBooleanElement(descriptor, 8)
          bits = bits or (1 shl 8)
        }
        9 -> {
          tapAction = compositeDecoder.decodeSerializableElement(descriptor, 9,
              childSerializers[9] as KSerializer<Function1<SwiftlyRowViewState.WithArrowTextAndSubtitle, Unit>>,
              tapAction)
          bits = bits or (1 shl 9)
        }
        10 -> {
          semanticRowArrowIcon = compositeDecoder.decodeSerializableElement(descriptor, 10,
              childSerializers[10] as KSerializer<SemanticIcon>, semanticRowArrowIcon)
          bits = bits or (1 shl 10)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // This runs only after DECODE_DONE, because an unknown index throws before it is reached.
    compositeDecoder.endStructure(descriptor)
    // If the input holds only labelText, showDivider and tapAction, bits is 8 + 256 + 512 = 776
    // and the other eight values stay null.
    return SwiftlyRowViewState.WithArrowTextAndSubtitle(
        bits,
        id,
        icon,
        iconTint,
        labelText,
        subtitleText,
        subtitleColor,
        trailingText,
        rowArrowIcon,
        showDivider,
        tapAction,
        semanticRowArrowIcon,
        null,
    )
  }

  override fun serialize(encoder: Encoder, `value`: SwiftlyRowViewState.WithArrowTextAndSubtitle) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The same descriptor is handed over, so the indices written match the ones deserialize
    // expects.
    SwiftlyRowViewState.WithArrowTextAndSubtitle.`write$Self$ui_component_core_release`(value,
        compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * The row type is used without type arguments, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()
}
