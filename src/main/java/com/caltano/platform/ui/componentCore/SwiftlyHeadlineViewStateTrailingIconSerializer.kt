/*
 * Converts SwiftlyHeadlineViewState.TrailingIcon to and from kotlinx.serialization's structured
 * form as seven indexed elements: id, title, subHeadline, iconLeading, iconTrailing, tapAction and
 * leadingIcon. The descriptor in init defines that order. childSerializers, each decode branch and
 * each mask bit must follow it. Deserialize reads elements in any order, marks each one in a bit
 * mask, and passes the mask with all seven values to the TrailingIcon constructor. Serialize hands
 * writing to TrailingIcon.writeSelfUiComponentCoreRelease.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.TrailingIcon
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
object SwiftlyHeadlineViewStateTrailingIconSerializer : GeneratedSerializer<TrailingIcon> {

    /**
     * Serializers in descriptor order. Elements 2, 3 and 5 are cast to KSerializer<Any> only to
     * apply .nullable. Elements 1 (title) and 4 (iconTrailing) are passed through unwrapped
     * because both are required and decoded with the non-nullable call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TrailingIcon.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            (serializers[2] as KSerializer<Any>).nullable,
            (serializers[3] as KSerializer<Any>).nullable,
            serializers[4],
            (serializers[5] as KSerializer<Any>).nullable,
            SwiftlyIconViewStateSerializer.nullable
        )
    }
    override fun deserialize(decoder: Decoder): TrailingIcon {

        val desc = this.descriptor

        val composite = decoder.beginStructure(desc)

        // Cleared when the decoder returns DECODE_DONE, which ends the do-while loop.
        var isDecoding = true
        // Bit mask of the elements that were present in the input
        var seen = 0

        // Holders for elements 0 to 6. Absent elements stay null and leave their mask bit at 0.
        var field1: String? = null
        var field2: SemanticText? = null
        var field3: SemanticText? = null
        var field4: SemanticIcon? = null
        var field5: SemanticIcon? = null
        var field6: Function1<SemanticFunction, SemanticFunction?>? = null
        var field7: SwiftlyIconViewState? = null

        do {
            // The mask uses bit 1 shl index. For example, id, title and iconTrailing give 1 or 2
            // or 0x10 = 0x13 = 19. A repeated index overwrites its holder, passing the earlier
            // value as the previous value. Any index above 6 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    field1 = composite.decodeStringElement(desc, index)
                    seen = seen or 1
                }
                1 -> {
                    // Title is one of the two elements read with the non-nullable call, matching
                    // its required descriptor entry.
                    field2 = composite.decodeSerializableElement(desc, index, TrailingIcon.childSerializers[index] as KSerializer<SemanticText>, field2)
                    seen = seen or 2
                }
                2 -> {
                    field3 = composite.decodeNullableSerializableElement(desc, index, TrailingIcon.childSerializers[index] as KSerializer<SemanticText>, field3)
                    seen = seen or 4
                }
                3 -> {
                    field4 = composite.decodeNullableSerializableElement(desc, index, TrailingIcon.childSerializers[index] as KSerializer<SemanticIcon>, field4)
                    seen = seen or 8
                }
                4 -> {
                    // iconTrailing uses the non-nullable call too, unlike iconLeading at index 3,
                    // because the descriptor marks it required.
                    field5 = composite.decodeSerializableElement(desc, index, TrailingIcon.childSerializers[index] as KSerializer<SemanticIcon>, field5)
                    seen = seen or 0x10
                }
                5 -> {
                    field6 = composite.decodeNullableSerializableElement(desc, index, TrailingIcon.childSerializers[index] as KSerializer<Function1<SemanticFunction, SemanticFunction?>>, field6)
                    seen = seen or 0x20
                }
                6 -> {
                    // leadingIcon uses SwiftlyIconViewStateSerializer directly instead of an entry
                    // from TrailingIcon.childSerializers.
                    field7 = composite.decodeNullableSerializableElement(desc, index, SwiftlyIconViewStateSerializer, field7)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }

        } while (isDecoding)

        // endStructure comes after DECODE_DONE so the decoder finishes the structure before the
        // object is built.
        composite.endStructure(desc)
        // The mask comes first, then the seven holders in index order, then a trailing null.
        return TrailingIcon(seen, field1, field2, field3, field4, field5, field6, field7, null)
    }

    override val descriptor: SerialDescriptor

    /**
     * Names are added in index order. The boolean is the optional flag, so title and iconTrailing
     * (false) are the only elements the input must contain.
     */
    init {
        val desc = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.TrailingIcon", this, 7)
            .apply {
                addElement("id", true)
                addElement("title", false)
                addElement("subHeadline", true)
                addElement("iconLeading", true)
                addElement("iconTrailing", false)
                addElement("tapAction", true)
                addElement("leadingIcon", true)
            }
        descriptor = desc
    }

    /**
     * encodeStructure opens the structure, lets TrailingIcon.writeSelfUiComponentCoreRelease write
     * the elements, then closes it with the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: TrailingIcon) {
        val desc = this.descriptor
        encoder.encodeStructure(desc) {
            TrailingIcon.writeSelfUiComponentCoreRelease(value, this, desc)
        }
    }
}
