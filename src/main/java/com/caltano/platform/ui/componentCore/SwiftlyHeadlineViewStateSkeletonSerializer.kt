/*
 * Converts SwiftlyHeadlineViewState.Skeleton to and from kotlinx.serialization's structured form
 * as five indexed elements: id, title, tapAction, subHeadlineText and leadingIcon. The index order
 * set by the descriptor in init is shared by childSerializers, the decode branches and the bit
 * mask. Decoding collects whichever elements appear, in any order, then builds a Skeleton from the
 * mask and the values. Encoding is delegated to Skeleton.writeSelfUiComponentCoreRelease.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.Skeleton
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
object SwiftlyHeadlineViewStateSkeletonSerializer : GeneratedSerializer<Skeleton> {

    /**
     * One serializer per element, in descriptor order. Element 2 is cast to KSerializer<Any> so
     * that .nullable can wrap it. Elements 3 and 4 use the text and icon view-state serializers
     * directly, made nullable. Element 1 is left non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Skeleton.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            (serializers[2] as KSerializer<Any>).nullable,
            SwiftlyTextViewStateSerializer.nullable,
            SwiftlyIconViewStateSerializer.nullable
        )
    }
    override fun deserialize(decoder: Decoder): Skeleton {

        val desc = this.descriptor

        val composite = decoder.beginStructure(desc)

        // Cleared on DECODE_DONE. The mask below gets bit 1 shl index for each element read.
        var isDecoding = true
        // Bit mask of the elements that were present in the input
        var seen = 0

        // Holders for elements 0 to 4. Each stays null if its element never arrives.
        var field1: String? = null
        var field2: SemanticText? = null
        var field3: Function1<SemanticFunction, SemanticFunction?>? = null
        var field4: SwiftlyTextViewState? = null
        var field5: SwiftlyIconViewState? = null

        do {
            // Example: input with only title and leadingIcon sets seen = 2 or 0x10 = 0x12 = 18. A
            // repeated index overwrites its holder, with the earlier value passed as the previous
            // value. Any index above 4 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    field1 = composite.decodeStringElement(desc, index)
                    seen = seen or 1
                }
                1 -> {
                    // Title is optional in the descriptor, yet it is read with the non-nullable
                    // call, so when it appears it is decoded as a plain SemanticText.
                    field2 = composite.decodeSerializableElement(desc, index, Skeleton.childSerializers[index] as KSerializer<SemanticText>, field2)
                    seen = seen or 2
                }
                2 -> {
                    field3 = composite.decodeNullableSerializableElement(desc, index, Skeleton.childSerializers[index] as KSerializer<Function1<SemanticFunction, SemanticFunction?>>, field3)
                    seen = seen or 4
                }
                3 -> {
                    // subHeadlineText takes SwiftlyTextViewStateSerializer directly rather than an
                    // entry from Skeleton.childSerializers.
                    field4 = composite.decodeNullableSerializableElement(desc, index, SwiftlyTextViewStateSerializer, field4)
                    seen = seen or 8
                }
                4 -> {
                    field5 = composite.decodeNullableSerializableElement(desc, index, SwiftlyIconViewStateSerializer, field5)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }

        } while (isDecoding)

        // Closes the structure only after the loop has seen DECODE_DONE.
        composite.endStructure(desc)
        // Mask first, then the five holders in index order, then a trailing null.
        return Skeleton(seen, field1, field2, field3, field4, field5, null)
    }

    override val descriptor: SerialDescriptor

    /**
     * Every element is registered with true, so all five are optional and an empty structure
     * decodes with seen = 0.
     */
    init {
        val desc = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.Skeleton", this, 5)
            .apply {
                addElement("id", true)
                addElement("title", true)
                addElement("tapAction", true)
                addElement("subHeadlineText", true)
                addElement("leadingIcon", true)
            }
        descriptor = desc
    }

    /**
     * encodeStructure brackets Skeleton.writeSelfUiComponentCoreRelease with begin and end calls
     * on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: Skeleton) {
        val desc = this.descriptor
        encoder.encodeStructure(desc) {
            Skeleton.writeSelfUiComponentCoreRelease(value, this, desc)
        }
    }
}
