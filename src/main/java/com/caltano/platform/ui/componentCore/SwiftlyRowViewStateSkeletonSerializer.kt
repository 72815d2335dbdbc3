/*
 * Converts SwiftlyRowViewState.Skeleton to and from kotlinx.serialization encoders and decoders
 * with the same pattern as the Simple serializer, but with a different element order. Here
 * showDivider is index 3, tapAction is 4 and labelText is 5, and labelText and tapAction are
 * marked optional. serialize delegates to write$Self inside a begin/end structure pair.
 * deserialize collects values and a presence mask and hands both to the Skeleton constructor that
 * takes mask0. The descriptor order, the childSerializers slots, the when branches and the mask
 * bits must all change together.
 */
package com.caltano.platform.ui.componentCore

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
object `SwiftlyRowViewState$Skeleton$$serializer` : GeneratedSerializer<SwiftlyRowViewState.Skeleton> {

    /**
     * Indices follow the addElement order: id 0, icon 1, iconTint 2, showDivider 3, tapAction 4,
     * labelText 5; only showDivider is non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.caltano.platform.ui.componentCore.SwiftlyRowViewState.Skeleton",
        generatedSerializer = this,
        elementsCount = 6
    ).apply {
        addElement("id", isOptional = true)
        addElement("icon", isOptional = true)
        addElement("iconTint", isOptional = true)
        addElement("showDivider", isOptional = false)
        addElement("tapAction", isOptional = true)
        addElement("labelText", isOptional = true)
    }

    /**
     * Slot n must serialize element n; icon's entry is wrapped in nullable so a null icon can be
     * written and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val ser = SwiftlyRowViewState.Skeleton.`$childSerializers`
        return arrayOf(
            StringSerializer,
            ser[1].nullable,
            ser[2],
            BooleanSerializer,
            ser[4],
            StringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.Skeleton) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self writes the fields and must run between beginStructure and endStructure.
        SwiftlyRowViewState.Skeleton.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.Skeleton {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRowViewState.Skeleton.`$childSerializers`
        // Bit n marks element n as read; input with only showDivider gives 0x08, and adding
        // labelText gives 0x08 or 0x20 = 0x28.
        var bitMask0 = 0

        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var showDivider = false
        var tapAction: ((String) -> Unit)? = null
        var labelText: String? = null

        var inputDone = false
        while (!inputDone) {
            // Elements can come in any order; a repeated index overwrites the earlier value, and
            // any index outside 0..5 throws UnknownFieldException.
            when(val i: Int = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> inputDone = true
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    icon = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = serializers[1] as DeserializationStrategy<SemanticIcon?>,
                        previousValue = icon
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    iconTint = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = serializers[2] as DeserializationStrategy<SemanticColor>,
                        previousValue = iconTint
                    )
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    showDivider = composite.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    // The cast target is a nullable function type, unlike the non-null cast used
                    // for tapAction in Simple.
                    tapAction = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = serializers[4] as DeserializationStrategy<((String) -> Unit)?>,
                        previousValue = tapAction
                    )
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    labelText = composite.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0x00000020
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(descriptor)
        // Unread elements stay null or false here, and mask0 tells the constructor which ones were
        // decoded.
        return SwiftlyRowViewState.Skeleton(
            mask0 = bitMask0,
            id = id,
            icon = icon,
            iconTint = iconTint,
            showDivider = showDivider,
            tapAction = tapAction,
            labelText = labelText,
            serializationConstructorMarker = null
        )
    }

    /**
     * Skeleton has no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
