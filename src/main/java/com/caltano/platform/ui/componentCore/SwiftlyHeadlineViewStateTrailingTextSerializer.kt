/*
 * Converts SwiftlyHeadlineViewState.TrailingText to and from kotlinx.serialization's structured
 * form as seven indexed elements: id, title, subHeadline, iconLeading, trailing, tapAction and
 * leadingIcon. The descriptor in init fixes the index order that childSerializers, the decode
 * branches and the mask bits all follow. Deserialize gathers elements in whatever order they
 * arrive, marks each in a bit mask, and constructs a TrailingText from the mask and the values.
 * Serialize delegates writing to TrailingText.writeSelfUiComponentCoreRelease.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.TrailingText
import kotlin.jvm.functions.Function1
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated(message = "Generated serializer, not for direct use")
object SwiftlyHeadlineViewStateTrailingTextSerializer : GeneratedSerializer<TrailingText> {

    /**
     * One serializer per element, in descriptor order. Element 4 (trailing) is String.serializer()
     * rather than an entry from TrailingText.childSerializers, matching the decodeStringElement
     * call used for it. Elements 2, 3 and 5 are cast to KSerializer<Any> so that .nullable can
     * wrap them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TrailingText.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            (serializers[2] as KSerializer<Any>).nullable,
            (serializers[3] as KSerializer<Any>).nullable,
            String.serializer(),
            (serializers[5] as KSerializer<Any>).nullable,
            SwiftlyIconViewStateSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): TrailingText {

        val desc = this.descriptor

        val composite = decoder.beginStructure(desc)

        // Stays true until DECODE_DONE arrives. The do-while loop requests at least one index.
        var isDecoding = true
        // Bit mask of the elements that were present in the input
        var seen = 0

        // Holders for elements 0 to 6. field5 holds the trailing string and stays null if the
        // input leaves it out.
        var field1: String? = null
        var field2: SemanticText? = null
        var field3: SemanticText? = null
        var field4: SemanticIcon? = null
        var field5: String? = null
        var field6: Function1<SemanticFunction, SemanticFunction?>? = null
        var field7: SwiftlyIconViewState? = null

        do {
            // The mask gets bit 1 shl index per element. For example, title and trailing alone
            // give 2 or 0x10 = 0x12 = 18. A repeated index overwrites the holder, with earlier
            // values passed as the previous value. Any index above 6 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    field1 = composite.decodeStringElement(desc, index)
                    seen = seen or 1
                }
                1 -> {
                    // Title is read non-nullably because the descriptor marks it required.
                    field2 = composite.decodeSerializableElement(desc, index, TrailingText.childSerializers[index] as KSerializer<SemanticText>, field2)
                    seen = seen or 2
                }
                2 -> {
                    field3 = composite.decodeNullableSerializableElement(desc, index, TrailingText.childSerializers[index] as KSerializer<SemanticText>, field3)
                    seen = seen or 4
                }
                3 -> {
                    field4 = composite.decodeNullableSerializableElement(desc, index, TrailingText.childSerializers[index] as KSerializer<SemanticIcon>, field4)
                    seen = seen or 8
                }
                4 -> {
                    // trailing is a plain String read with decodeStringElement, the same way as id
                    // at index 0.
                    field5 = composite.decodeStringElement(desc, index)
                    seen = seen or 0x10
                }
                5 -> {
                    field6 = composite.decodeNullableSerializableElement(desc, index, TrailingText.childSerializers[index] as KSerializer<Function1<SemanticFunction, SemanticFunction?>>, field6)
                    seen = seen or 0x20
                }
                6 -> {
                    // leadingIcon uses SwiftlyIconViewStateSerializer directly rather than
                    // TrailingText.childSerializers.
                    field7 = composite.decodeNullableSerializableElement(desc, index, SwiftlyIconViewStateSerializer, field7)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }

        } while (isDecoding)

        // The structure is closed only after the loop ends on DECODE_DONE.
        composite.endStructure(desc)
        // The mask goes first, followed by the seven holders in index order and a trailing null.
        return TrailingText(seen, field1, field2, field3, field4, field5, field6, field7, null)
    }

    override val descriptor: SerialDescriptor

    init {
        // Each name is added at its index. title and trailing are registered with false, meaning
        // not optional. The other five may be absent.
        val desc = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.TrailingText", this, 7)
            .apply {
                addElement("id", true)
                addElement("title", false)
                addElement("subHeadline", true)
                addElement("iconLeading", true)
                addElement("trailing", false)
                addElement("tapAction", true)
                addElement("leadingIcon", true)
            }
        descriptor = desc
    }

    /**
     * encodeStructure wraps TrailingText.writeSelfUiComponentCoreRelease with begin and end calls
     * on this descriptor.
     */
    override fun serialize(encoder: Encoder, value: TrailingText) {
        val desc = this.descriptor
        encoder.encodeStructure(desc) {
            TrailingText.writeSelfUiComponentCoreRelease(value, this, desc)
        }
    }
}
