/*
 * Converts SwiftlyRowViewState.WithToggle to and from a kotlinx.serialization format as a
 * structure of six named elements. The descriptor sets their names, order and optionality.
 * childSerializers lists serializers in that order, with icon, iconTint and toggleState taken from
 * the class's `$childSerializers` table. Decoding gathers elements in any order into locals and a
 * bit mask, then passes both to a constructor; encoding lets the class's `write$Self` write the
 * fields between beginStructure and endStructure.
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

object SwiftlyRowViewStateWithToggleSerializer : GeneratedSerializer<SwiftlyRowViewState.WithToggle> {
    /**
     * Index i is the decode-loop case and mask bit i; id, icon and iconTint are flagged optional,
     * while labelText, toggleState and showDivider must be present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.WithToggle", this, 6).also {
            it.addElement("id", true)
            it.addElement("icon", true)
            it.addElement("iconTint", true)
            it.addElement("labelText", false)
            it.addElement("toggleState", false)
            it.addElement("showDivider", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val tmpSerialFactories = SwiftlyRowViewState.WithToggle.`$childSerializers`
        // The order must match the descriptor; toggleState at index 4 uses its table entry
        // unchanged, so unlike icon it is not wrapped in nullable.
        return arrayOf(
            StringSerializer,
            tmpSerialFactories[1].nullable,
            tmpSerialFactories[2],
            StringSerializer,
            tmpSerialFactories[4],
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.WithToggle {
        val structDecoder = decoder.beginStructure(descriptor)
        val tmpSerialFactories = SwiftlyRowViewState.WithToggle.`$childSerializers`
        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var toggleState: SwiftlyToggleViewState? = null
        var showDivider: Boolean = false
        var doInput = true
        // With all six elements read the mask is 0x3F; input lacking only id and icon gives 0x3C,
        // leaving bits 0 and 1 clear for the constructor to treat as missing.
        var inputIndex = 0
        while (doInput) {
            val decodeElementIndex = structDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> doInput = false
                0 -> {
                    id = structDecoder.decodeStringElement(
                        descriptor = descriptor, index = 0
                    )
                    inputIndex = inputIndex or 0x1
                }
                1 -> {
                    // Passing the current icon lets a format that meets element 1 again update
                    // that value; the nullable decode accepts an explicit null.
                    icon = structDecoder.decodeNullableSerializableElement(descriptor, 1, tmpSerialFactories[1], icon)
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
                    // toggleState is decoded with its own serializer from the class table, so its
                    // nested structure is handled there and not in this loop.
                    toggleState = structDecoder.decodeSerializableElement(descriptor, 4, tmpSerialFactories[4], toggleState)
                    inputIndex = inputIndex or 0x10
                }
                5 -> {
                    showDivider = structDecoder.decodeBooleanElement(
                        descriptor = descriptor, index = 5
                    )
                    inputIndex = inputIndex or 0x20
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Reached only after DECODE_DONE; an unknown index throws UnknownFieldException first and
        // skips this call.
        structDecoder.endStructure(descriptor)
        // The mask of decoded fields lets the constructor apply defaults and report missing required fields.
        return SwiftlyRowViewState.WithToggle(
            inputIndex, id, icon, iconTint, labelText, toggleState, showDivider, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.WithToggle) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Writing is delegated to the class itself; this method only opens and closes the
        // structure around it.
        SwiftlyRowViewState.WithToggle.`write$Self`(value, structEncoder, descriptor)
        structEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
