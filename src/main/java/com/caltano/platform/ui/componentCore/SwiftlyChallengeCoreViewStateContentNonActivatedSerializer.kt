/*
 * Converts SwiftlyChallengeCoreViewState.Content.NonActivated to and from a structured record for
 * kotlinx.serialization formats. The record holds the same eight elements, in the same order, as
 * the Expired variant. The descriptor sets indices and optionality. childSerializers lists one
 * serializer per index, and deserialize mirrors that order when it maps indices to fields. Each
 * decoded element sets its bit in a mask, and the mask travels with the values into the class
 * constructor. serialize wraps the class's write$Self call in one structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object `SwiftlyChallengeCoreViewState$Content$NonActivated$$serializer` : GeneratedSerializer<SwiftlyChallengeCoreViewState.Content.NonActivated> {
    /**
     * Index order here fixes each mask bit; id and decorator are the optional elements, and the
     * other six (flag included, although nullable) are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.NonActivated", this, 8).apply {
        addElement("id", true)
        addElement("imageSource", false)
        addElement("brandName", false)
        addElement("challengeTitle", false)
        addElement("challengeDescription", false)
        addElement("expirationText", false)
        addElement("flag", false)
        addElement("decorator", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 of the class's serializer table is used both here and in deserialize, keeping the
        // image source handled by one serializer.
        val imageSourceSerializer = SwiftlyChallengeCoreViewState.Content.NonActivated.`$childSerializers`[1]

        // Positions must line up with descriptor indices 0..7; flag and decorator are wrapped with
        // nullable so a null value can be written and read.
        return arrayOf(
            StringSerializer,
            imageSourceSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            `SwiftlyFlagViewState$$serializer`.nullable,
            `SwiftlyDecoratorViewState$$serializer`.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCoreViewState.Content.NonActivated {
        val descriptor: SerialDescriptor = descriptor

        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyChallengeCoreViewState.Content.NonActivated.`$childSerializers`
        var id: String? = null
        var imageSource: SwiftlyImageSource? = null
        var brandName: String? = null
        var challengeTitle: String? = null
        var challengeDescription: String? = null
        var expirationText: String? = null
        var flag: SwiftlyFlagViewState? = null
        var decorator: SwiftlyDecoratorViewState? = null
        var decoding = true
        // Bit n is set once element n has been read.
        var seenMask = 0

        while (decoding) {
            // Returns the next element index the format has; -1 ends the loop and an index above 7
            // raises UnknownFieldException.
            val k: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (k) {
                -1 -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // Unchecked cast from the star-typed table; the current imageSource is
                    // supplied as the prior value so a second occurrence is decoded with it, while
                    // string elements are just replaced.
                    @Suppress("UNCHECKED_CAST")
                    imageSource = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<SwiftlyImageSource>,
                        imageSource
                    )
                    seenMask = seenMask or 2
                }
                2 -> {
                    brandName = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    challengeTitle = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    challengeDescription = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    expirationText = compositeDecoder.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }
                6 -> {
                    flag = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        `SwiftlyFlagViewState$$serializer`,
                        flag
                    )
                    seenMask = seenMask or 64
                }
                7 -> {
                    decorator = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        `SwiftlyDecoratorViewState$$serializer`,
                        decorator
                    )
                    seenMask = seenMask or 128
                }
                else -> throw UnknownFieldException(k)
            }
        }

        // The structure is closed only after all elements are read, before the constructor call.
        compositeDecoder.endStructure(descriptor)

        // Example: a record carrying only the six required elements sets bits 1 through 6, giving
        // mask 2+4+8+16+32+64 = 126, with id and decorator still null; all eight present gives
        // 255; the trailing argument is always null.
        return SwiftlyChallengeCoreViewState.Content.NonActivated(
            seenMask,
            id,
            imageSource,
            brandName,
            challengeTitle,
            challengeDescription,
            expirationText,
            flag,
            decorator,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCoreViewState.Content.NonActivated) {
        val descriptor: SerialDescriptor = descriptor

        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The element writes live in write$Self; beginStructure and endStructure must bracket
        // them.
        SwiftlyChallengeCoreViewState.Content.NonActivated.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * No type parameters, so nothing to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
