/*
 * Serializes and deserializes SwiftlyRowViewState.MultiLineLargeLabel as a ten-element
 * kotlinx.serialization structure. The descriptor assigns each field an index, and
 * childSerializers and deserialize both key on that index. Serialize only brackets the class's
 * write$Self call with beginStructure and endStructure. Deserialize reads indices until the
 * decoder returns -1, keeps each value in a local variable and sets a matching bit in a mask. It
 * then builds the instance through the constructor that takes that mask first.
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
class `SwiftlyRowViewState$MultiLineLargeLabel$$serializer` : GeneratedSerializer<SwiftlyRowViewState.MultiLineLargeLabel> {
    /**
     * Shared instance, reachable from Java as a static field.
     */
    companion object {
        @JvmField
        val instance = `SwiftlyRowViewState$MultiLineLargeLabel$$serializer`()
    }

    /**
     * Indices 0 to 9 follow this order exactly, and the bit for index n in deserialize is 1 shl n.
     * Five elements are non-optional: labelText, labelColor, subtitleText, showDivider and
     * tapAction.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.MultiLineLargeLabel", this, 10).apply {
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

    /**
     * Slots 1, 6 and 9 are cast to KSerializer<Any> so that nullable can wrap them. This matches
     * the nullable decodes used for icon, rowArrowIcon and semanticRowArrowIcon. One String
     * serializer is reused for the three text slots.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val bindingIn = SwiftlyRowViewState.MultiLineLargeLabel.`$childSerializers`
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            (bindingIn[1] as KSerializer<Any>).nullable,
            bindingIn[2],
            stringSerializer,
            bindingIn[4],
            stringSerializer,
            (bindingIn[6] as KSerializer<Any>).nullable,
            Boolean.serializer(),
            bindingIn[8],
            (bindingIn[9] as KSerializer<Any>).nullable,
        )
    }

    /**
     * Which fields get written is left to the class's write$Self.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.MultiLineLargeLabel) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        SwiftlyRowViewState.MultiLineLargeLabel.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.MultiLineLargeLabel {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val bindingIn = SwiftlyRowViewState.MultiLineLargeLabel.`$childSerializers`
        var tapAction: ((Any?) -> Unit)? = null
        var semanticRowArrowIcon: SemanticIcon? = null
        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var labelColor: SemanticColor? = null
        var subtitleText: String? = null
        var rowArrowIcon: SwiftlyRowArrowIcon? = null
        // The five non-optional elements map to bits 8, 16, 32, 128 and 256. Input that carries
        // exactly those five yields 8 + 16 + 32 + 128 + 256 = 440. Reading an element twice keeps
        // the last value and leaves the mask the same.
        var bitMask = 0
        var showDivider = false
        var decoding = true
        while (decoding) {
            val dataIndex = beginStructure.decodeElementIndex(descriptor)
            // Elements arrive in whatever order the decoder reports. The value -1 ends decoding,
            // and an index above 9 throws UnknownFieldException.
            when (dataIndex) {
                -1 -> decoding = false
                0 -> {
                    id = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    icon = beginStructure.decodeNullableSerializableElement(descriptor, 1, bindingIn[1] as KSerializer<SemanticIcon?>, icon)
                    bitMask = bitMask or 2
                }
                2 -> {
                    iconTint = beginStructure.decodeSerializableElement(descriptor, 2, bindingIn[2] as KSerializer<SemanticColor>, iconTint)
                    bitMask = bitMask or 4
                }
                3 -> {
                    labelText = beginStructure.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    labelColor = beginStructure.decodeSerializableElement(descriptor, 4, bindingIn[4] as KSerializer<SemanticColor>, labelColor)
                    bitMask = bitMask or 16
                }
                5 -> {
                    subtitleText = beginStructure.decodeStringElement(descriptor, 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    // rowArrowIcon is decoded through the class's own serializer for
                    // SwiftlyRowArrowIcon. It is separate from semanticRowArrowIcon at index 9,
                    // which decodes as a SemanticIcon.
                    rowArrowIcon = beginStructure.decodeNullableSerializableElement(descriptor, 6, bindingIn[6] as KSerializer<SwiftlyRowArrowIcon?>, rowArrowIcon)
                    bitMask = bitMask or 64
                }
                7 -> {
                    showDivider = beginStructure.decodeBooleanElement(descriptor, 7)
                    bitMask = bitMask or 128
                }
                8 -> {
                    tapAction = beginStructure.decodeSerializableElement(descriptor, 8, bindingIn[8] as KSerializer<(Any?) -> Unit>, tapAction)
                    bitMask = bitMask or 256
                }
                9 -> {
                    semanticRowArrowIcon = beginStructure.decodeNullableSerializableElement(descriptor, 9, bindingIn[9] as KSerializer<SemanticIcon?>, semanticRowArrowIcon)
                    bitMask = bitMask or 512
                }
                else -> throw UnknownFieldException(dataIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // The mask goes first so the constructor also receives a record of which elements were
        // present. The values follow in descriptor order.
        return SwiftlyRowViewState.MultiLineLargeLabel(
            bitMask,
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

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
