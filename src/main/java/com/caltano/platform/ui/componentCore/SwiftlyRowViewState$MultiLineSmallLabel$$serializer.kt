/*
 * Converts SwiftlyRowViewState.MultiLineSmallLabel to and from kotlinx.serialization encoders and
 * decoders. The descriptor fixes ten named elements. Their positions 0 to 9 are the indices that
 * childSerializers, the decode branches and the mask bits all share, so reordering one list
 * without the others breaks the mapping. Decoding gathers elements into locals in whatever order
 * the decoder reports them, records each in a mask, and builds the object through a constructor
 * that takes that mask. Encoding hands the whole value to write$Self inside one structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("Synthesized serializer, not meant for direct use")
public object `SwiftlyRowViewState$MultiLineSmallLabel$$serializer` : GeneratedSerializer<SwiftlyRowViewState.MultiLineSmallLabel> {
    /**
     * Optional elements may be absent from input: id, icon, iconTint, rowArrowIcon and
     * semanticRowArrowIcon. The required ones are labelText, labelColor, subtitleText, showDivider
     * and tapAction.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.MultiLineSmallLabel", this, 10).apply {
        addElement("id", isOptional = true)
        addElement("icon", isOptional = true)
        addElement("iconTint", isOptional = true)
        addElement("labelText", isOptional = false)
        addElement("labelColor", isOptional = false)
        addElement("subtitleText", isOptional = false)
        addElement("rowArrowIcon", isOptional = true)
        addElement("showDivider", isOptional = false)
        addElement("tapAction", isOptional = false)
        addElement("semanticRowArrowIcon", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyRowViewState.MultiLineSmallLabel.`$childSerializers`
        // Entries follow descriptor order. Slots 1, 6 and 9 get nullable wrappers because those
        // values may be null. The class-supplied serializers at 2, 4 and 8 are used as given.
        return arrayOf(
            String.serializer(),
            (serializers[1] as KSerializer<Any>).nullable,
            serializers[2],
            String.serializer(),
            serializers[4],
            String.serializer(),
            (serializers[6] as KSerializer<Any>).nullable,
            Boolean.serializer(),
            serializers[8],
            (serializers[9] as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.MultiLineSmallLabel {
        val composite = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRowViewState.MultiLineSmallLabel.`$childSerializers`
        // Bit mask of the elements read, handed to the synthetic constructor
        var index = 0
        // Each local starts as null or false whether or not its element arrives, so only the mask
        // tells what was read; a showDivider of false looks the same as a missing one unless bit
        // 128 is checked.
        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var labelColor: SemanticColor? = null
        var subtitleText: String? = null
        var rowArrowIcon: SwiftlyRowArrowIcon? = null
        var showDivider: Boolean = false
        var tapAction: ((Any?) -> Unit)? = null
        var semanticRowArrowIcon: SemanticIcon? = null

        while (true) {
            // decodeElementIndex returns -1 once the structure has no more elements and may report
            // indices in any order, so the loop runs until then rather than ten fixed times. Any
            // index outside 0 to 9 throws UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> break

                0 -> id = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 1 }
                // Each branch ORs in bit 1 shl index. For example, reading only the five required
                // elements gives 8 + 16 + 32 + 128 + 256 = 440. The current local is passed as the
                // previous value, and a repeated element overwrites it.
                1 -> icon = composite.decodeNullableSerializableElement(descriptor, elementIndex, serializers[1] as KSerializer<SemanticIcon>, icon).also { index = index or 2 }
                2 -> iconTint = composite.decodeSerializableElement(descriptor, elementIndex, serializers[2] as KSerializer<SemanticColor>, iconTint).also { index = index or 4 }
                3 -> labelText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 8 }
                4 -> labelColor = composite.decodeSerializableElement(descriptor, elementIndex, serializers[4] as KSerializer<SemanticColor>, labelColor).also { index = index or 16 }
                5 -> subtitleText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 32 }
                6 -> rowArrowIcon = composite.decodeNullableSerializableElement(descriptor, elementIndex, serializers[6] as KSerializer<SwiftlyRowArrowIcon>, rowArrowIcon).also { index = index or 64 }
                7 -> showDivider = composite.decodeBooleanElement(descriptor, elementIndex).also { index = index or 128 }
                8 -> tapAction = composite.decodeSerializableElement(descriptor, elementIndex, serializers[8] as KSerializer<(Any?) -> Unit>, tapAction).also { index = index or 256 }
                9 -> semanticRowArrowIcon = composite.decodeNullableSerializableElement(descriptor, elementIndex, serializers[9] as KSerializer<SemanticIcon>, semanticRowArrowIcon).also { index = index or 512 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)

        // The arguments are the mask, then the ten values in descriptor order, then a trailing
        // null.
        return SwiftlyRowViewState.MultiLineSmallLabel(
            index,
            id,
            icon,
            iconTint,
            labelText,
            labelColor,
            subtitleText,
            rowArrowIcon,
            showDivider,
            tapAction,
            semanticRowArrowIcon,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.MultiLineSmallLabel) {
        // write$Self writes into the composite opened here, so beginStructure must come first and
        // endStructure last.
        val composite = encoder.beginStructure(descriptor)
        SwiftlyRowViewState.MultiLineSmallLabel.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Empty because the serialized type is used without type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
