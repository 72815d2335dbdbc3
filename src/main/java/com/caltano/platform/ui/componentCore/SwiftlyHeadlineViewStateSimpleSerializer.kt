/*
 * Converts SwiftlyHeadlineViewState.Simple to and from kotlinx.serialization's structured form as
 * six indexed elements: id, title, subHeadline, iconLeading, tapAction and leadingIcon. The
 * descriptor built in init fixes that index order. childSerializers, the when branches in
 * deserialize and the bit positions in the mask all depend on the same positions, so reordering
 * one means reordering all. Decoding accepts elements in whatever order the decoder reports them,
 * records each one in a bit mask, and then passes the mask and the values to the Simple
 * constructor. Encoding is handed to Simple.writeSelfUiComponentCoreRelease.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.Simple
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
object SwiftlyHeadlineViewStateSimpleSerializer : GeneratedSerializer<Simple> {

    /**
     * Returns one serializer per element, in descriptor order. Entries 2 to 4 are cast to
     * KSerializer<Any> only so that .nullable can wrap them. Entry 1 (title) stays non-nullable,
     * which matches its required descriptor entry and the non-nullable decode call used for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Simple.childSerializers
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            (serializers[2] as KSerializer<Any>).nullable,
            (serializers[3] as KSerializer<Any>).nullable,
            (serializers[4] as KSerializer<Any>).nullable,
            SwiftlyIconViewStateSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Simple {

        val desc = this.descriptor

        val composite = decoder.beginStructure(desc)

        // Stays true until decodeElementIndex returns DECODE_DONE, so the do-while loop always
        // asks for at least one index, even for an empty structure.
        var isDecoding = true
        // Bit mask of the elements that were present in the input
        var seen = 0

        // Holders for elements 0 to 5. Any element missing from the input stays null, and its bit
        // in seen stays 0.
        var field1: String? = null
        var field2: SemanticText? = null
        var field3: SemanticText? = null
        var field4: SemanticIcon? = null
        var field5: Function1<SemanticFunction, SemanticFunction?>? = null
        var field6: SwiftlyIconViewState? = null

        do {
            // Each index sets bit 1 shl index. For example, input with only id and title gives
            // seen = 1 or 2 = 3. A repeated index overwrites its holder and passes the earlier
            // value as the previous value. Any index outside 0 to 5 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> isDecoding = false
                0 -> {
                    field1 = composite.decodeStringElement(desc, index)
                    seen = seen or 1
                }
                1 -> {
                    // Title is read with the non-nullable call, unlike elements 2 to 5, matching
                    // its non-optional descriptor entry.
                    field2 = composite.decodeSerializableElement(desc, index, Simple.childSerializers[index] as KSerializer<SemanticText>, field2)
                    seen = seen or 2
                }
                2 -> {
                    field3 = composite.decodeNullableSerializableElement(desc, index, Simple.childSerializers[index] as KSerializer<SemanticText>, field3)
                    seen = seen or 4
                }
                3 -> {
                    field4 = composite.decodeNullableSerializableElement(desc, index, Simple.childSerializers[index] as KSerializer<SemanticIcon>, field4)
                    seen = seen or 8
                }
                4 -> {
                    field5 = composite.decodeNullableSerializableElement(desc, index, Simple.childSerializers[index] as KSerializer<Function1<SemanticFunction, SemanticFunction?>>, field5)
                    seen = seen or 0x10
                }
                5 -> {
                    field6 = composite.decodeNullableSerializableElement(desc, index, SwiftlyIconViewStateSerializer, field6)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }

        } while (isDecoding)

        // Called only after DECODE_DONE so the decoder can close the structure before the result
        // is built.
        composite.endStructure(desc)
        // The mask goes in as the first argument, followed by the six holders in index order and a
        // trailing null.
        return Simple(seen, field1, field2, field3, field4, field5, field6, null)
    }

    override val descriptor: SerialDescriptor

    /**
     * Registers the element names in index order. The boolean marks an element as optional, so
     * title (false) is the only element the input must contain.
     */
    init {
        val desc = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState.Simple", this, 6)
            .apply {
                addElement("id", true)
                addElement("title", false)
                addElement("subHeadline", true)
                addElement("iconLeading", true)
                addElement("tapAction", true)
                addElement("leadingIcon", true)
            }
        descriptor = desc
    }

    /**
     * encodeStructure opens the structure with this descriptor, runs
     * Simple.writeSelfUiComponentCoreRelease to write the elements, then closes it.
     */
    override fun serialize(encoder: Encoder, value: Simple) {
        val desc = this.descriptor
        encoder.encodeStructure(desc) {
            Simple.writeSelfUiComponentCoreRelease(value, this, desc)
        }
    }
}
