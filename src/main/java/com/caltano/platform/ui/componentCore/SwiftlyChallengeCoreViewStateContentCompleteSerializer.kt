/*
 * Converts the Complete challenge view state to and from any kotlinx.serialization format using a
 * thirteen-element descriptor. Decoding gathers elements in any order into local variables and
 * marks each index in the seen bitmask. It then closes the structure and passes the bitmask with
 * every value to the Complete constructor. Encoding wraps Complete's write$Self function in
 * beginStructure and endStructure. Unlike Active, flag and decorator sit at indices 6 and 7, ahead
 * of statusTag at 8. Every array and bit value here follows that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Complete
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeStatusStyle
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
object SwiftlyChallengeCoreViewStateContentCompleteSerializer : GeneratedSerializer<Complete> {
    /**
     * Indices run 0 to 12 in addElement order. Only id and decorator are optional, and the count
     * of 13 must equal the number of calls. Reordering any element shifts its index, its bit and
     * its childSerializers slot together.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Complete", this, 13).apply {
        addElement("id", true)
        addElement("imageSource", false)
        addElement("brandName", false)
        addElement("challengeTitle", false)
        addElement("challengeDescription", false)
        addElement("expirationText", false)
        addElement("flag", false)
        addElement("decorator", true)
        addElement("statusTag", false)
        addElement("subtitleIcon", false)
        addElement("subtitleLabel", false)
        addElement("subtitleMessage", false)
        addElement("challengeStatusStyle", false)
    }

    /**
     * Only the position in the returned array counts, not the elemSerializer names. For example,
     * statusTag at index 8 takes $childSerializers[8], and challengeStatusStyle at index 12 takes
     * $childSerializers[12]. The two plain-string subtitle fields use StringSerializer at 10 and
     * 11.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Complete.`$childSerializers`
        val elemSerializer1 = serializers[1]
        val elemSerializer7 = SwiftlyFlagViewStateSerializer.nullable
        val elemSerializer8 = SwiftlyDecoratorViewStateSerializer.nullable
        val elemSerializer9 = serializers[8]
        val elemSerializer10 = serializers[9]
        val elemSerializer13 = serializers[12]
        return arrayOf(StringSerializer, elemSerializer1, StringSerializer, StringSerializer, StringSerializer, StringSerializer, elemSerializer7, elemSerializer8, elemSerializer9, elemSerializer10, StringSerializer, StringSerializer, elemSerializer13)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): Complete {
        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        val serializers = Complete.`$childSerializers`
        var id: String? = null
        var imageSource: SwiftlyImageSource? = null
        var brandName: String? = null
        var challengeTitle: String? = null
        var challengeDescription: String? = null
        var expirationText: String? = null
        var flag: SwiftlyFlagViewState? = null
        var decorator: SwiftlyDecoratorViewState? = null
        var statusTag: SwiftlyStatusTagViewState? = null
        var subtitleIcon: SemanticIcon? = null
        var subtitleLabel: String? = null
        var subtitleMessage: String? = null
        var challengeStatusStyle: SwiftlyChallengeStatusStyle? = null
        // Bit set of the element indices that were read
        var seen = 0
        var decoding = true
        // The loop stops only on DECODE_DONE. Any index above 12 throws UnknownFieldException, so
        // input with extra elements is rejected unless the decoder itself skips them.
        while (decoding) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decoding = false

                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    // The bit for index i is 1 shl i. With all thirteen elements present, seen is
                    // 8191. Without id and decorator, it is 8191 − 1 − 128 = 8062.
                    seen = seen or 1
                }

                1 -> {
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
                    // flag and decorator use the nullable decode, so an explicit null is accepted
                    // and still sets the bit.
                    flag = composite.decodeNullableSerializableElement(desc, 6, SwiftlyFlagViewStateSerializer, flag)
                    seen = seen or 64
                }

                7 -> {
                    decorator = composite.decodeNullableSerializableElement(desc, 7, SwiftlyDecoratorViewStateSerializer, decorator)
                    seen = seen or 128
                }

                8 -> {
                    // statusTag, subtitleIcon and challengeStatusStyle are cast to their element
                    // types from the shared table. The previous value is passed so that a repeated
                    // element keeps its earlier result available.
                    statusTag = composite.decodeSerializableElement(desc, 8, serializers[8] as KSerializer<SwiftlyStatusTagViewState>, statusTag)
                    seen = seen or 256
                }

                9 -> {
                    subtitleIcon = composite.decodeSerializableElement(desc, 9, serializers[9] as KSerializer<SemanticIcon>, subtitleIcon)
                    seen = seen or 512
                }

                10 -> {
                    // subtitleLabel and subtitleMessage are plain strings, so no serializer lookup
                    // is needed.
                    subtitleLabel = composite.decodeStringElement(desc, 10)
                    seen = seen or 1024
                }

                11 -> {
                    subtitleMessage = composite.decodeStringElement(desc, 11)
                    seen = seen or 2048
                }

                12 -> {
                    challengeStatusStyle = composite.decodeSerializableElement(desc, 12, serializers[12] as KSerializer<SwiftlyChallengeStatusStyle>, challengeStatusStyle)
                    seen = seen or 4096
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the object is built, so the format can finish reading
        // after the last element.
        composite.endStructure(desc)
        // The argument order must match the constructor: the bitmask first, then the thirteen
        // values in descriptor order, then null.
        return Complete(seen, id, imageSource, brandName, challengeTitle, challengeDescription, expirationText, flag, decorator, statusTag, subtitleIcon, subtitleLabel, subtitleMessage, challengeStatusStyle, null)
    }

    public override fun serialize(encoder: Encoder, value: Complete) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // Writing the fields is left to Complete's write$Self function, inside the structure
        // opened just above.
        Complete.`write$Self$ui_component_core_release`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * No type-parameter serializers are reported for Complete.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
