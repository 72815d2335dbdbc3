/*
 * Reads and writes SwiftlyRowViewState.PointsHistory through kotlinx.serialization. It shares one
 * element numbering across the descriptor, childSerializers, the deserialize branches and the mask
 * bits. deserialize loops over the indices the decoder reports, stores values in locals, sets one
 * bit per element, and passes the mask and values to a mask-taking constructor. serialize wraps a
 * write$Self call in a single structure.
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
public object `SwiftlyRowViewState$PointsHistory$$serializer` : GeneratedSerializer<SwiftlyRowViewState.PointsHistory> {
    /**
     * Only id, icon and iconTint may be missing from input. The other seven elements, from
     * labelText to tapAction, are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.PointsHistory", this, 10).apply {
        addElement("id", isOptional = true)
        addElement("icon", isOptional = true)
        addElement("iconTint", isOptional = true)
        addElement("labelText", isOptional = false)
        addElement("subtitleText", isOptional = false)
        addElement("amountChangeText", isOptional = false)
        addElement("amountChangeType", isOptional = false)
        addElement("totalRemainingText", isOptional = false)
        addElement("showDivider", isOptional = false)
        addElement("tapAction", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyRowViewState.PointsHistory.`$childSerializers`
        // Only icon at slot 1 is wrapped as nullable. Slots 2, 6 and 9 come from the
        // class-supplied array, and the rest are String or Boolean builtins.
        return arrayOf(
            String.serializer(),
            (serializers[1] as KSerializer<Any>).nullable,
            serializers[2],
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[6],
            String.serializer(),
            Boolean.serializer(),
            serializers[9],
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.PointsHistory {
        val composite = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRowViewState.PointsHistory.`$childSerializers`
        // Bit mask of the elements read, handed to the synthetic constructor
        var index = 0
        // The locals start as placeholders, null or false, so a value left at its default cannot
        // show whether its element was read; the mask records that instead.
        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var subtitleText: String? = null
        var amountChangeText: String? = null
        var amountChangeType: SwiftlyRowViewState.AmountChangeType? = null
        var totalRemainingText: String? = null
        var showDivider: Boolean = false
        var tapAction: ((Any?) -> Unit)? = null

        while (true) {
            // The loop stops on -1, the end-of-structure marker, so elements may arrive in any
            // order or not at all. An index above 9 raises UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> break

                0 -> id = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 1 }
                // The bit for index n is 1 shl n. Decoding exactly the seven required elements
                // yields 8 + 16 + 32 + 64 + 128 + 256 + 512 = 1016. Decoding all ten yields 1023.
                1 -> icon = composite.decodeNullableSerializableElement(descriptor, elementIndex, serializers[1] as KSerializer<SemanticIcon>, icon).also { index = index or 2 }
                2 -> iconTint = composite.decodeSerializableElement(descriptor, elementIndex, serializers[2] as KSerializer<SemanticColor>, iconTint).also { index = index or 4 }
                3 -> labelText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 8 }
                4 -> subtitleText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 16 }
                5 -> amountChangeText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 32 }
                // amountChangeType is decoded with the class-supplied serializer at slot 6 and,
                // unlike icon, is read as a non-null element.
                6 -> amountChangeType = composite.decodeSerializableElement(descriptor, elementIndex, serializers[6] as KSerializer<SwiftlyRowViewState.AmountChangeType>, amountChangeType).also { index = index or 64 }
                7 -> totalRemainingText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 128 }
                8 -> showDivider = composite.decodeBooleanElement(descriptor, elementIndex).also { index = index or 256 }
                9 -> tapAction = composite.decodeSerializableElement(descriptor, elementIndex, serializers[9] as KSerializer<(Any?) -> Unit>, tapAction).also { index = index or 512 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // The structure is closed after the loop ends and before the constructor runs.
        composite.endStructure(descriptor)

        // Constructor arguments follow descriptor order after the leading mask, and end with null.
        return SwiftlyRowViewState.PointsHistory(
            index,
            id,
            icon,
            iconTint,
            labelText,
            subtitleText,
            amountChangeText,
            amountChangeType,
            totalRemainingText,
            showDivider,
            tapAction,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.PointsHistory) {
        // The value's fields are written by write$Self into this composite, which is closed only
        // after that call returns.
        val composite = encoder.beginStructure(descriptor)
        SwiftlyRowViewState.PointsHistory.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * No type parameter serializers are needed, so this returns an empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
