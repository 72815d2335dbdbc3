/*
 * Converts SwiftlyRowViewState.WithSubtitle to and from a kotlinx.serialization format as a
 * structure of seven named elements. The descriptor fixes their names, their order and which of
 * them may be absent. childSerializers gives one serializer per element in that same order, taking
 * the non-string, non-boolean ones from the class's `$childSerializers` table. Decoding collects
 * elements in any order, plus a bit mask of those seen, and passes both to a constructor; encoding
 * hands field writing to the class's `write$Self`.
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

object SwiftlyRowViewStateWithSubtitleSerializer : GeneratedSerializer<SwiftlyRowViewState.WithSubtitle> {
    /**
     * Element i is also case i of the decode loop and bit i of the mask; true marks an element
     * optional, so only id, icon and iconTint may be absent from input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.WithSubtitle", this, 7).also {
            it.addElement("id", true)
            it.addElement("icon", true)
            it.addElement("iconTint", true)
            it.addElement("labelText", false)
            it.addElement("subtitleText", false)
            it.addElement("showDivider", false)
            it.addElement("tapAction", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val tmpSerialFactories = SwiftlyRowViewState.WithSubtitle.`$childSerializers`
        // Entry i must serve element i of the descriptor; icon is wrapped in nullable so that null
        // can be read and written.
        return arrayOf(
            StringSerializer,
            tmpSerialFactories[1].nullable,
            tmpSerialFactories[2],
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            tmpSerialFactories[6]
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.WithSubtitle {
        val structDecoder = decoder.beginStructure(descriptor)
        val tmpSerialFactories = SwiftlyRowViewState.WithSubtitle.`$childSerializers`
        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var subtitleText: String? = null
        var showDivider: Boolean = false
        var tapAction: Function1<*, *>? = null
        var doInput = true
        // Bit n marks element n as read: input holding only the four required elements gives 0x8
        // or 0x10 or 0x20 or 0x40 = 0x78, with bits 0 to 2 clear.
        var inputIndex = 0
        // A format may yield elements out of order or skip optional ones, so the loop runs until
        // DECODE_DONE rather than for a fixed seven passes.
        while (doInput) {
            val decodeElementIndex = structDecoder.decodeElementIndex(descriptor)
            // An index outside 0 to 6 that is not DECODE_DONE throws UnknownFieldException before
            // endStructure runs.
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    id = structDecoder.decodeStringElement(
                        descriptor = descriptor, index = 0
                    )
                    inputIndex = inputIndex or 0x1
                }
                1 -> {
                    // The value read so far is passed on, so a format that repeats this element
                    // can build on it.
                    icon = structDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = tmpSerialFactories[1],
                        previousValue = icon
                    )
                    inputIndex = inputIndex or 0x2
                }
                2 -> {
                    iconTint = structDecoder.decodeSerializableElement(descriptor, 2, tmpSerialFactories[2], iconTint)
                    inputIndex = inputIndex or 0x4
                }
                3 -> {
                    labelText = structDecoder.decodeStringElement(
                        descriptor = descriptor, index = 3
                    )
                    inputIndex = inputIndex or 0x8
                }
                4 -> {
                    subtitleText = structDecoder.decodeStringElement(
                        descriptor = descriptor, index = 4
                    )
                    inputIndex = inputIndex or 0x10
                }
                5 -> {
                    showDivider = structDecoder.decodeBooleanElement(
                        descriptor = descriptor, index = 5
                    )
                    inputIndex = inputIndex or 0x20
                }
                6 -> {
                    tapAction = structDecoder.decodeSerializableElement(
                        descriptor = descriptor, index = 6, deserializer = tmpSerialFactories[6], previousValue = tapAction
                    )
                    inputIndex = inputIndex or 0x40
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        structDecoder.endStructure(descriptor)
        // The mask of decoded fields lets the constructor apply defaults and report missing required fields.
        return SwiftlyRowViewState.WithSubtitle(
            inputIndex, id, icon, iconTint, labelText, subtitleText, showDivider, tapAction, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.WithSubtitle) {
        val structEncoder = encoder.beginStructure(descriptor)
        // The class writes its own field values; this method only frames that call with
        // beginStructure and endStructure on the same descriptor.
        SwiftlyRowViewState.WithSubtitle.`write$Self`(value, structEncoder, descriptor)
        structEncoder.endStructure(descriptor)
    }

    /**
     * The array is empty because WithSubtitle has no type parameters to supply serializers for.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
