/*
 * Converts the Disabled challenge view state to and from any kotlinx.serialization format using an
 * eight-element descriptor. The descriptor is the Complete layout cut down to its first eight
 * elements, with no status tag. Decoding reads elements in any order, sets one bit per index in
 * seen, closes the structure and passes the bitmask with the values to the Disabled constructor.
 * Encoding wraps Disabled's write$Self function in beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Disabled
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
object SwiftlyChallengeCoreViewStateContentDisabledSerializer : GeneratedSerializer<Disabled> {
    /**
     * The eight addElement calls give indices 0 to 7; only id and decorator are marked optional.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Disabled", this, 8).apply {
        addElement("id", true)
        addElement("imageSource", false)
        addElement("brandName", false)
        addElement("challengeTitle", false)
        addElement("challengeDescription", false)
        addElement("expirationText", false)
        addElement("flag", false)
        addElement("decorator", true)
    }

    /**
     * Only imageSource needs a serializer from Disabled's own $childSerializers table. flag and
     * decorator are wrapped with nullable to match their nullable decode calls.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val elemSerializer1 = Disabled.`$childSerializers`[1]
        val elemSerializer6 = SwiftlyFlagViewStateSerializer.nullable
        val elemSerializer7 = SwiftlyDecoratorViewStateSerializer.nullable
        return arrayOf(StringSerializer, elemSerializer1, StringSerializer, StringSerializer, StringSerializer, StringSerializer, elemSerializer6, elemSerializer7)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): Disabled {
        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        val serializers = Disabled.`$childSerializers`
        var id: String? = null
        var imageSource: SwiftlyImageSource? = null
        var brandName: String? = null
        var challengeTitle: String? = null
        var challengeDescription: String? = null
        var expirationText: String? = null
        var flag: SwiftlyFlagViewState? = null
        var decorator: SwiftlyDecoratorViewState? = null
        var decoding = true
        // Bit set of the element indices that were read
        var seen = 0
        // Reading continues until DECODE_DONE. An index above 7 throws UnknownFieldException
        // rather than being ignored.
        while (decoding) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> decoding = false

                0 -> {
                    id = composite.decodeStringElement(desc, 0)
                    // Bits follow 1 shl index, so a full object gives 255. Without id and
                    // decorator, seen is 255 − 1 − 128 = 126.
                    seen = seen or 1
                }

                1 -> {
                    // The earlier imageSource value is passed back in, so a repeated element is
                    // decoded with the prior result at hand.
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
                    // A null flag in the input is stored as null and still counts as seen.
                    flag = composite.decodeNullableSerializableElement(desc, 6, SwiftlyFlagViewStateSerializer, flag)
                    seen = seen or 64
                }

                7 -> {
                    decorator = composite.decodeNullableSerializableElement(desc, 7, SwiftlyDecoratorViewStateSerializer, decorator)
                    seen = seen or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed only after every element has been consumed.
        composite.endStructure(desc)
        // The bitmask comes first, then the eight values in descriptor order, then null. Unread
        // values remain null and are covered only by the bitmask.
        return Disabled(seen, id, imageSource, brandName, challengeTitle, challengeDescription, expirationText, flag, decorator, null)
    }

    public override fun serialize(encoder: Encoder, value: Disabled) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // Disabled's write$Self function emits the fields between the opening and closing calls.
        Disabled.`write$Self$ui_component_core_release`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * No type-parameter serializers are reported for Disabled.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
