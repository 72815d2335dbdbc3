/*
 * Converts SwiftlyRowViewState.Simple to and from kotlinx.serialization encoders and decoders
 * through one GeneratedSerializer object. The descriptor fixes six named elements and their
 * indices, and childSerializers, the deserialize branches and the mask bits all use those same
 * indices. serialize hands field writing to the class's write$Self. deserialize reads elements in
 * whatever order the format yields them, sets one mask bit per element read, and passes the mask
 * and the values to the Simple constructor that takes mask0.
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
object `SwiftlyRowViewState$Simple$$serializer` : GeneratedSerializer<SwiftlyRowViewState.Simple> {

    /**
     * Indices follow the addElement order: id 0, icon 1, iconTint 2, labelText 3, showDivider 4,
     * tapAction 5; reordering these calls would desync the branches and bits below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.caltano.platform.ui.componentCore.SwiftlyRowViewState.Simple",
        generatedSerializer = this,
        elementsCount = 6
    ).apply {
        addElement("id", isOptional = true)
        addElement("icon", isOptional = true)
        addElement("iconTint", isOptional = true)
        addElement("labelText", isOptional = false)
        addElement("showDivider", isOptional = false)
        addElement("tapAction", isOptional = false)
    }

    /**
     * Slot n must serialize element n; icon's entry is wrapped in nullable so a null icon can be
     * written and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val ser = SwiftlyRowViewState.Simple.`$childSerializers`
        return arrayOf(
            StringSerializer,
            ser[1].nullable,
            ser[2],
            StringSerializer,
            BooleanSerializer,
            ser[5]
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.Simple) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self does the field writing, and it must sit between beginStructure and
        // endStructure.
        SwiftlyRowViewState.Simple.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.Simple {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRowViewState.Simple.`$childSerializers`
        // Bit n is set once element n is read; input holding only labelText and showDivider gives
        // 0x08 or 0x10 = 0x18.
        var bitMask0: Int = 0

        var id: String? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var showDivider = false
        var tapAction: ((String) -> Unit)? = null

        var inputDone = false
        while (!inputDone) {
            // Indices may arrive in any order and may repeat; a repeat overwrites the earlier
            // value, which is passed as previousValue, and an index outside 0..5 throws
            // UnknownFieldException.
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
                    labelText = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    showDivider = composite.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    tapAction = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = serializers[5] as DeserializationStrategy<(String) -> Unit>,
                        previousValue = tapAction
                    )
                    bitMask0 = bitMask0 or 0x00000020
                }
                else -> throw UnknownFieldException(i)
            }
        }

        composite.endStructure(descriptor)
        // Elements never read keep their initial null or false here; mask0 carries which values
        // were actually decoded.
        return SwiftlyRowViewState.Simple(
            mask0 = bitMask0,
            id = id,
            icon = icon,
            iconTint = iconTint,
            labelText = labelText,
            tapAction = tapAction,
            showDivider = showDivider,
            serializationConstructorMarker = null
        )
    }

    /**
     * Simple has no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
