/*
 * Converts SwiftlyChallengeCoreViewState.Content.Expired to and from an eight-element structured
 * record for kotlinx.serialization formats. The descriptor fixes each element's name, index and
 * whether it may be left out, and childSerializers and deserialize must follow that same index
 * order. Decoding accepts elements in whatever order the format supplies them. It records each one
 * in a mask where index n sets bit 1 shl n, then passes the mask and the values to the class
 * constructor. Encoding hands the element writes to the class's own write$Self, between
 * beginStructure and endStructure.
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
object `SwiftlyChallengeCoreViewState$Content$Expired$$serializer` : GeneratedSerializer<SwiftlyChallengeCoreViewState.Content.Expired> {
    /**
     * The second argument of addElement marks an element optional, so only id (index 0) and
     * decorator (index 7) may be missing from input; the other six, including the nullable flag,
     * are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyChallengeCoreViewState.Content.Expired", this, 8).apply {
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
        // The image source serializer comes from the class's own serializer table, and deserialize
        // reads the same slot 1, so the two paths use one serializer.
        val imageSourceSerializer = SwiftlyChallengeCoreViewState.Content.Expired.`$childSerializers`[1]

        // Entry n serves descriptor element n, so reordering either list breaks encoding and
        // decoding alike; the last two entries also accept null.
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

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCoreViewState.Content.Expired {
        val descriptor: SerialDescriptor = descriptor

        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyChallengeCoreViewState.Content.Expired.`$childSerializers`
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
            // The format picks the order; -1 means no elements remain, and any index outside 0..7
            // aborts with UnknownFieldException.
            val k: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (k) {
                -1 -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // The table is typed KSerializer<*>, hence the unchecked cast; the earlier
                    // imageSource is passed as the previous value in case the element appears
                    // twice, whereas a repeated string element simply overwrites.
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

        // endStructure runs after the loop so the format can close the record before the object is
        // built.
        compositeDecoder.endStructure(descriptor)

        // Example: input with every element except decorator gives mask 1+2+4+8+16+32+64 = 127 and
        // leaves decorator null, while a complete record gives 255; absent values arrive as null
        // alongside the mask, and the final argument is always null.
        return SwiftlyChallengeCoreViewState.Content.Expired(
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

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCoreViewState.Content.Expired) {
        val descriptor: SerialDescriptor = descriptor

        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // write$Self emits the individual elements; this method only opens and closes the
        // structure around them.
        SwiftlyChallengeCoreViewState.Content.Expired.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Empty because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
