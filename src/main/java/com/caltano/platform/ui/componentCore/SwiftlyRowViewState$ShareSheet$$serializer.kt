/*
 * Serializes and deserializes SwiftlyRowViewState.ShareSheet with kotlinx.serialization. It works
 * on seven descriptor elements, of which only shareSheet is required. Decoding collects the
 * elements in any reported order into locals and tracks them in a 7-bit mask. It then calls the
 * mask-taking constructor. Encoding delegates to write$Self between beginStructure and
 * endStructure.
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
public object `SwiftlyRowViewState$ShareSheet$$serializer` : GeneratedSerializer<SwiftlyRowViewState.ShareSheet> {
    /**
     * Here showDivider, tapAction and labelText are optional as well, so an input holding only
     * shareSheet still matches the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.ShareSheet", this, 7).apply {
        addElement("id", isOptional = true)
        addElement("shareSheet", isOptional = false)
        addElement("showDivider", isOptional = true)
        addElement("tapAction", isOptional = true)
        addElement("icon", isOptional = true)
        addElement("iconTint", isOptional = true)
        addElement("labelText", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyRowViewState.ShareSheet.`$childSerializers`
        // icon at slot 4 is the only nullable wrapper. shareSheet, tapAction and iconTint use the
        // class-supplied serializers at 1, 3 and 5.
        return arrayOf(
            String.serializer(),
            serializers[1],
            Boolean.serializer(),
            serializers[3],
            (serializers[4] as KSerializer<Any>).nullable,
            serializers[5],
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.ShareSheet {
        val composite = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRowViewState.ShareSheet.`$childSerializers`
        // Bit mask of the elements read, handed to the synthetic constructor
        var index = 0
        // The starting values carry no meaning of their own; which elements were actually present
        // is known only from the mask bits.
        var id: String? = null
        var shareSheet: SwiftlyShareSheetViewState? = null
        var showDivider: Boolean = false
        var tapAction: ((Any?) -> Unit)? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null

        while (true) {
            // The loop reads until decodeElementIndex gives -1. Indices 0 to 6 map to the branches
            // below, and any other index throws UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> break

                0 -> id = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 1 }
                // Input with only shareSheet leaves the mask at 2. Input with all seven elements
                // sets it to 1 + 2 + 4 + 8 + 16 + 32 + 64 = 127.
                1 -> shareSheet = composite.decodeSerializableElement(descriptor, elementIndex, serializers[1] as KSerializer<SwiftlyShareSheetViewState>, shareSheet).also { index = index or 2 }
                2 -> showDivider = composite.decodeBooleanElement(descriptor, elementIndex).also { index = index or 4 }
                3 -> tapAction = composite.decodeSerializableElement(descriptor, elementIndex, serializers[3] as KSerializer<(Any?) -> Unit>, tapAction).also { index = index or 8 }
                4 -> icon = composite.decodeNullableSerializableElement(descriptor, elementIndex, serializers[4] as KSerializer<SemanticIcon>, icon).also { index = index or 16 }
                5 -> iconTint = composite.decodeSerializableElement(descriptor, elementIndex, serializers[5] as KSerializer<SemanticColor>, iconTint).also { index = index or 32 }
                6 -> labelText = composite.decodeStringElement(descriptor, elementIndex).also { index = index or 64 }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)

        // Takes the mask first, then the seven values in descriptor order, then a final null.
        return SwiftlyRowViewState.ShareSheet(
            index,
            id,
            shareSheet,
            showDivider,
            tapAction,
            icon,
            iconTint,
            labelText,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.ShareSheet) {
        // beginStructure opens the composite that write$Self fills, and endStructure closes it
        // afterwards.
        val composite = encoder.beginStructure(descriptor)
        SwiftlyRowViewState.ShareSheet.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Returns an empty array because the serialized type has no type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
