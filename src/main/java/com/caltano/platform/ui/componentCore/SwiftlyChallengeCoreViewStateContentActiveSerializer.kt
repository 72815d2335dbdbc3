/*
 * Converts the Active challenge view state to and from any kotlinx.serialization format. It uses a
 * ten-element descriptor whose index order ties together childSerializers, the decode loop and the
 * seen bitmask. Decoding opens a structure, reads elements in whatever order the format reports
 * them and records each index as a bit. It then closes the structure and passes the bitmask with
 * all the values to the Active constructor. Encoding opens the same structure, leaves field
 * writing to Active's write$Self function, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Active
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated("Not for direct use")
object SwiftlyChallengeCoreViewStateContentActiveSerializer : GeneratedSerializer<Active> {
    /**
     * The order of the addElement calls fixes indices 0 to 9. The second argument marks an element
     * optional, so only id and decorator may be absent from the input. The count of 10 must equal
     * the number of addElement calls.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Active", this, 10).apply {
        addElement("id", true)
        addElement("imageSource", false)
        addElement("brandName", false)
        addElement("challengeTitle", false)
        addElement("challengeDescription", false)
        addElement("expirationText", false)
        addElement("statusTag", false)
        addElement("progress", false)
        addElement("flag", false)
        addElement("decorator", true)
    }

    /**
     * Returns one serializer per descriptor index, in descriptor order. imageSource and statusTag
     * reuse Active's $childSerializers entries at the same positions. flag and decorator are
     * wrapped with nullable because null is a legal value for both.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Active.`$childSerializers`
        val elemSerializer1 = serializers[1]
        val elemSerializer6 = serializers[6]
        val elemSerializer8 = SwiftlyFlagViewStateSerializer.nullable
        val elemSerializer9 = SwiftlyDecoratorViewStateSerializer.nullable
        return arrayOf(StringSerializer, elemSerializer1, StringSerializer, StringSerializer, StringSerializer, StringSerializer, elemSerializer6, SwiftlyProgressBarViewStateSerializer, elemSerializer8, elemSerializer9)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): Active {
        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        val serializers = Active.`$childSerializers`
        var id: String? = null
        var imageSource: SwiftlyImageSource? = null
        var brandName: String? = null
        var challengeTitle: String? = null
        var challengeDescription: String? = null
        var expirationText: String? = null
        var statusTag: SwiftlyStatusTagViewState? = null
        var progress: SwiftlyProgressBarViewState? = null
        var flag: SwiftlyFlagViewState? = null
        var decorator: SwiftlyDecoratorViewState? = null
        // Bit set of the element indices that were read
        var seen = 0
        // The loop ends only when the decoder reports DECODE_DONE; an index outside 0 to 9 throws
        // UnknownFieldException instead of being skipped.
        var decoding = true
        while (decoding) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decoding = false

                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    // Each branch sets bit 1 shl index. If every element except id and decorator
                    // arrives, seen ends as 1023 − 1 − 512 = 510.
                    seen = seen or 1
                }

                1 -> {
                    // The value read so far goes in as the previous value, so a repeated element
                    // is decoded with its earlier result at hand.
                    imageSource = composite.decodeSerializableElement(desc, 1, serializers[1] as KSerializer<SwiftlyImageSource>, imageSource)
                    seen = seen or 2
                }

                2 -> {
                    brandName = composite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }

                3 -> {
                    challengeTitle = composite.decodeStringElement(desc, 3)
                    seen = seen or 8
                }

                4 -> {
                    challengeDescription = composite.decodeStringElement(desc, 4)
                    seen = seen or 16
                }

                5 -> {
                    expirationText = composite.decodeStringElement(desc, 5)
                    seen = seen or 32
                }

                6 -> {
                    statusTag = composite.decodeSerializableElement(desc, 6, serializers[6] as KSerializer<SwiftlyStatusTagViewState>, statusTag)
                    seen = seen or 64
                }

                7 -> {
                    progress = composite.decodeSerializableElement(desc, 7, SwiftlyProgressBarViewStateSerializer, progress)
                    seen = seen or 128
                }

                8 -> {
                    // A null in the input sets flag to null and still marks bit 256 as seen.
                    flag = composite.decodeNullableSerializableElement(desc, 8, SwiftlyFlagViewStateSerializer, flag)
                    seen = seen or 256
                }

                9 -> {
                    decorator = composite.decodeNullableSerializableElement(desc, 9, SwiftlyDecoratorViewStateSerializer, decorator)
                    seen = seen or 512
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure has to follow the loop and precede building the result, so that the format
        // can finish the structure opened by beginStructure.
        composite.endStructure(desc)
        // Elements never read stay null here; the bitmask passed first tells the constructor which
        // elements actually arrived.
        return Active(seen, id, imageSource, brandName, challengeTitle, challengeDescription, expirationText, statusTag, progress, flag, decorator, null)
    }

    public override fun serialize(encoder: Encoder, value: Active) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // Field writing happens inside the structure opened above, so the writer and the
        // descriptor must agree on element order.
        Active.`write$Self$ui_component_core_release`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * No type-parameter serializers are reported, since Active is handled here without type
     * arguments.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
