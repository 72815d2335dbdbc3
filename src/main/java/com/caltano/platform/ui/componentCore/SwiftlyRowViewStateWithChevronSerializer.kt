/*
 * Converts SwiftlyRowViewState.WithChevron to and from kotlinx.serialization formats with a
 * nine-element descriptor that is set up in init. childSerializers and deserialize both follow the
 * descriptor's index order. Decoding fills a local for each element and sets one bit per element
 * seen, then builds the row from the mask and the values. Encoding brackets the row class's own
 * write$Self call between beginStructure and endStructure.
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
 * Serializer for [SwiftlyRowViewState.WithChevron].
 */
@Deprecated("")
public object SwiftlyRowViewStateWithChevronSerializer : GeneratedSerializer<SwiftlyRowViewState.WithChevron> {
  /**
   * Assigned once in init. All structure and element calls below are keyed against it.
   */
  override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.SwiftlyRowViewState.WithChevron",
            SwiftlyRowViewStateWithChevronSerializer,
            9,
        )
    // The index is fixed by the order of insertion, from id at 0 to semanticRowArrowIcon at 8.
    // Here rowArrowIcon sits at 5 and showDivider at 6. Only labelText, showDivider and tapAction
    // are flagged as required.
    serialDesc.addElement("id", true)
    serialDesc.addElement("icon", true)
    serialDesc.addElement("iconTint", true)
    serialDesc.addElement("labelText", false)
    serialDesc.addElement("trailingText", true)
    serialDesc.addElement("rowArrowIcon", true)
    serialDesc.addElement("showDivider", false)
    serialDesc.addElement("tapAction", false)
    serialDesc.addElement("semanticRowArrowIcon", true)
    descriptor = serialDesc
  }

  /**
   * Returns one serializer for each index, in descriptor order. Of the entries taken from the
   * row's array, only icon (1) is made nullable. iconTint, rowArrowIcon, tapAction and
   * semanticRowArrowIcon are used as given.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = SwiftlyRowViewState.WithChevron.`$childSerializers`
    return arrayOf(
        StringSerializer,
        (childSerializers[1] as KSerializer<Any>).nullable,
        childSerializers[2],
        StringSerializer,
        StringSerializer.nullable,
        childSerializers[5],
        BooleanSerializer,
        childSerializers[7],
        childSerializers[8],
    )
  }

  override fun deserialize(decoder: Decoder): SwiftlyRowViewState.WithChevron {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = SwiftlyRowViewState.WithChevron.`$childSerializers`
    var shouldContinue = true
    // Bit n is set once element n has been read
    var bits = 0
    // Locals begin as null, or false for showDivider, and any element the input omits keeps that
    // value. The mask records presence separately from the value.
    var id: String? = null
    var icon: SemanticIcon? = null
    var iconTint: SemanticColor? = null
    var labelText: String? = null
    var trailingText: String? = null
    var rowArrowIcon: SwiftlyRowArrowIcon? = null
    var showDivider: Boolean = false
    var tapAction: Function1<SwiftlyRowViewState.WithChevron, Unit>? = null
    var semanticRowArrowIcon: SemanticIcon? = null
    while (shouldContinue) {
      // Indices outside 0 to 8, apart from DECODE_DONE, fall to the else branch and throw
      // UnknownFieldException. Fields may arrive in any order.
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          shouldContinue = false
        }
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          // Setting a bit again is harmless, so a duplicate key only replaces the stored value.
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
          trailingText = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, trailingText)
          bits = bits or (1 shl 4)
        }
        5 -> {
          rowArrowIcon = compositeDecoder.decodeSerializableElement(descriptor, 5,
              childSerializers[5] as KSerializer<SwiftlyRowArrowIcon>, rowArrowIcon)
          bits = bits or (1 shl 5)
        }
        6 -> {
          showDivider = compositeDecoder.decodeBooleanElement(descriptor, 6)
          bits = bits or (1 shl 6)
        }
        7 -> {
          tapAction = compositeDecoder.decodeSerializableElement(descriptor, 7,
              childSerializers[7] as KSerializer<Function1<SwiftlyRowViewState.WithChevron, Unit>>, tapAction)
          bits = bits or (1 shl 7)
        }
        8 -> {
          semanticRowArrowIcon = compositeDecoder.decodeSerializableElement(descriptor, 8,
              childSerializers[8] as KSerializer<SemanticIcon>, semanticRowArrowIcon)
          bits = bits or (1 shl 8)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // This is reached only after DECODE_DONE. An unknown index throws before the structure is
    // ended.
    compositeDecoder.endStructure(descriptor)
    // With just labelText (3), showDivider (6) and tapAction (7) present, bits is 8 + 64 + 128 =
    // 200 and the other locals stay null.
    return SwiftlyRowViewState.WithChevron(
        bits,
        id,
        icon,
        iconTint,
        labelText,
        trailingText,
        rowArrowIcon,
        showDivider,
        tapAction,
        semanticRowArrowIcon,
        null,
    )
  }

  override fun serialize(encoder: Encoder, `value`: SwiftlyRowViewState.WithChevron) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // Passing this descriptor keeps the written indices aligned with the indices that deserialize
    // reads.
    SwiftlyRowViewState.WithChevron.`write$Self$ui_component_core_release`(value, compositeEncoder,
        descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * WithChevron has no type arguments here, so no serializers are reported.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>()
}
