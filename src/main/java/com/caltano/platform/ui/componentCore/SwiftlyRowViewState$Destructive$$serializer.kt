/*
 * Reads and writes SwiftlyRowViewState.Destructive with kotlinx.serialization as a structure of
 * six indexed elements. The descriptor defines the element names and their indices,
 * childSerializers supplies a serializer for each index, and serialize wraps the class's
 * write$Self call in beginStructure and endStructure. Deserialize loops over the element indices
 * the decoder reports and fills one local variable per element. It records each element it sees in
 * a bit mask, then passes everything to the Destructive constructor.
 */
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

@OptIn(InternalSerializationApi::class)
@Deprecated(message = "")
class `SwiftlyRowViewState$Destructive$$serializer` : GeneratedSerializer<SwiftlyRowViewState.Destructive> {
    companion object {
        @JvmField
        val instance = `SwiftlyRowViewState$Destructive$$serializer`()
    }
            /**
             * Positions here drive everything else: icon is index 1 and tapAction is index 5 in
             * childSerializers and in the when branches below. Only labelText and tapAction are
             * marked non-optional.
             */
            override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.Destructive", this, 6).apply {
            addElement(name = "id", isOptional = true)
            addElement(name = "icon", isOptional = true)
            addElement(name = "iconTint", isOptional = true)
            addElement(name = "labelText", isOptional = false)
            addElement(name = "showDivider", isOptional = true)
            addElement(name = "tapAction", isOptional = false)
        }


    /**
     * Index 1 wraps the class's icon serializer with nullable, and index 5 reuses the class's
     * tapAction serializer. Indices 0, 3 and 4 use the built-in String and Boolean serializers.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        val childSerializers = SwiftlyRowViewState.Destructive.`$childSerializers`
        return arrayOf(
            String.serializer(),
            childSerializers[1].nullable,
            childSerializers[2],
            String.serializer(),
            Boolean.serializer(),
            childSerializers[5],
        )
    }

    /**
     * This method only opens and closes the structure, because the class's own write$Self chooses
     * which fields to emit.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.Destructive) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        SwiftlyRowViewState.Destructive.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.Destructive {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyRowViewState.Destructive.`$childSerializers`
        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var tapAction: ((Any?) -> Unit)? = null
        var decoding = true
        // Each element read sets the bit 1 shl its index. The two non-optional elements, labelText
        // and tapAction, are bits 8 and 32. Input containing only those two therefore yields a
        // mask of 40.
        var bitMask = 0
        var showDivider = false
        while (decoding) {
            val dataIndex = beginStructure.decodeElementIndex(descriptor)
            // The decoder's own order is followed, not declaration order. The value -1 stops the
            // loop, and any index above 5 raises UnknownFieldException.
            when (dataIndex) {
                -1 -> decoding = false
                0 -> {
                    id = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    icon = beginStructure.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<SemanticIcon?>, icon)
                    bitMask = bitMask or 2
                }
                2 -> {
                    iconTint = beginStructure.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<SemanticColor>, iconTint)
                    bitMask = bitMask or 4
                }
                3 -> {
                    labelText = beginStructure.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    showDivider = beginStructure.decodeBooleanElement(descriptor, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    tapAction = beginStructure.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<(Any?) -> Unit>, tapAction)
                    bitMask = bitMask or 32
                }
                else -> throw UnknownFieldException(dataIndex)
            }
        }

        beginStructure.endStructure(descriptor)
        return SwiftlyRowViewState.Destructive(
            bitMask,
            id,
            icon,
            iconTint,
            labelText,
            showDivider,
            tapAction,
            null,
        )
    }

    /**
     * Destructive has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
