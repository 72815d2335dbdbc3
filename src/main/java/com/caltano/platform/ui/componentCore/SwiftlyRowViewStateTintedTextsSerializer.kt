/*
 * Converts SwiftlyRowViewState.TintedTexts to and from kotlinx.serialization encoders and decoders
 * through one GeneratedSerializer object. The descriptor declares ten elements, and leadingText is
 * the only one marked non-optional. Those ten indices drive the childSerializers slots, the
 * deserialize branches and the ten mask bits. serialize wraps write$Self in a begin/end structure
 * pair. deserialize accepts elements in any order, records each one read in bitMask0, and passes
 * the mask and all values to the constructor that takes mask0. Adding, removing or reordering an
 * element means updating the descriptor, the serializer array, the when branches and the bit
 * constants together.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Error-level deprecation makes any direct reference to this object from Kotlin source fail to
 * compile.
 */
@Deprecated(level = DeprecationLevel.ERROR, message = "To be removed directly from this file during codegen")
object `SwiftlyRowViewState$TintedTexts$$serializer` : GeneratedSerializer<SwiftlyRowViewState.TintedTexts> {

    /**
     * Indices: id 0, showDivider 1, tapAction 2, leadingText 3, leadingTextColor 4, trailingText
     * 5, trailingTextColor 6, icon 7, iconTint 8, labelText 9.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.caltano.platform.ui.componentCore.SwiftlyRowViewState.TintedTexts",
        generatedSerializer = this,
        elementsCount = 10
    ).apply {
        addElement("id", isOptional = true)
        addElement("showDivider", isOptional = true)
        addElement("tapAction", isOptional = true)
        addElement("leadingText", isOptional = false)
        addElement("leadingTextColor", isOptional = true)
        addElement("trailingText", isOptional = true)
        addElement("trailingTextColor", isOptional = true)
        addElement("icon", isOptional = true)
        addElement("iconTint", isOptional = true)
        addElement("labelText", isOptional = true)
    }

    /**
     * Slot n must serialize element n; trailingText and icon are wrapped in nullable because those
     * two elements may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val ser = SwiftlyRowViewState.TintedTexts.`$childSerializers`
        return arrayOf(
            StringSerializer,
            BooleanSerializer,
            ser[2],
            ser[3],
            ser[4],
            ser[5].nullable,
            ser[6],
            ser[7].nullable,
            ser[8],
            StringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.TintedTexts) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self writes the fields and must run between beginStructure and endStructure.
        SwiftlyRowViewState.TintedTexts.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.TintedTexts {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRowViewState.TintedTexts.`$childSerializers`
        // Ten elements need bits 0x001 through 0x200, which fit in one Int, so a single mask is
        // enough; for example, input with only leadingText and trailingText gives 0x08 or 0x20 =
        // 0x28.
        var bitMask0 = 0

        var id: String? = null
        var showDivider = false
        var tapAction: ((String) -> Unit)? = null
        var leadingText: SemanticText? = null
        var leadingTextColor: SemanticColor? = null
        var trailingText: SemanticText? = null
        var trailingTextColor: SemanticColor? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null

        var inputDone = false
        while (!inputDone) {
            // Branch order has no effect on input order; a repeated index overwrites the previous
            // value passed as previousValue, and an index outside 0..9 throws
            // UnknownFieldException.
            when(val i: Int = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> inputDone = true
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    showDivider = composite.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    tapAction = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = serializers[2] as DeserializationStrategy<((String) -> Unit)?>,
                        previousValue = tapAction
                    )
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    leadingText = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = serializers[3] as DeserializationStrategy<SemanticText>,
                        previousValue = leadingText
                    )
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    leadingTextColor = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = serializers[4] as DeserializationStrategy<SemanticColor>,
                        previousValue = leadingTextColor
                    )
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    // The nullable decode lets trailingText be null in the input, matching the
                    // nullable slot 5 in childSerializers.
                    trailingText = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = serializers[5] as DeserializationStrategy<SemanticText?>,
                        previousValue = trailingText
                    )
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    trailingTextColor = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = serializers[6] as DeserializationStrategy<SemanticColor>,
                        previousValue = trailingTextColor
                    )
                    bitMask0 = bitMask0 or 0x00000040
                }
                7 -> {
                    // icon is the other nullable element, decoded the same way as trailingText.
                    icon = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = serializers[7] as DeserializationStrategy<SemanticIcon?>,
                        previousValue = icon
                    )
                    bitMask0 = bitMask0 or 0x00000080
                }
                8 -> {
                    iconTint = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = serializers[8] as DeserializationStrategy<SemanticColor>,
                        previousValue = iconTint
                    )
                    bitMask0 = bitMask0 or 0x00000100
                }
                9 -> {
                    // The last element sets the highest bit, 0x200, so a fully populated input
                    // gives a mask of 0x3FF.
                    labelText = composite.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x00000200
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(descriptor)
        // Variables for unread elements remain at their initial null or false; mask0 is what tells
        // the constructor which values were decoded.
        return SwiftlyRowViewState.TintedTexts(
            mask0 = bitMask0,
            id = id,
            showDivider = showDivider,
            tapAction = tapAction,
            leadingText = leadingText,
            leadingTextColor = leadingTextColor,
            trailingText = trailingText,
            trailingTextColor = trailingTextColor,
            icon = icon,
            iconTint = iconTint,
            labelText = labelText,
            serializationConstructorMarker = null
        )
    }

    /**
     * TintedTexts has no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
