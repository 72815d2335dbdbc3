/*
 * Converts SwiftlyHCouponCardViewState.Content.Clipped to and from kotlinx.serialization formats,
 * using the same ten-element layout as the Available variant. Reading collects each element into a
 * nullable local, records which indexes arrived in a bit mask, and then builds the object through
 * its serialization constructor. Writing is handed to the companion's writeSelf between
 * beginStructure and endStructure. Indexes 2, 7 and 8 rely on serializers held in the companion's
 * typedChildSerializers array.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SwiftlyHCouponCardViewStateContentClippedSerializer :
    GeneratedSerializer<SwiftlyHCouponCardViewState.Content.Clipped> {

    /**
     * The index of each element here must match its slot in childSerializers, its when branch and
     * its mask bit. The second argument is true only for tapAction, buttonAction and
     * buttonViewState, so the other seven must be present in the input, including the nullable
     * flag and valueText.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState.Content.Clipped", this, 10).apply {
            addElement("id", false)
            addElement("flag", false)
            addElement("imageSource", false)
            addElement("valueText", false)
            addElement("descriptionText", false)
            addElement("expirationDate", false)
            addElement("buttonText", false)
            addElement("tapAction", true)
            addElement("buttonAction", true)
            addElement("buttonViewState", true)
        }

    /**
     * An empty array means this serializer takes no serializers for type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 2, 7 and 8 come from the companion, so changing what those slots hold there
        // changes both this array and decoding.
        val typedChildSerializers = SwiftlyHCouponCardViewState.Content.Clipped.typedChildSerializers

        return arrayOf(
            String.serializer(),
            SwiftlyFlagViewStateSerializer.nullable,
            typedChildSerializers[2],
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            typedChildSerializers[7],
            typedChildSerializers[8],
            SwiftlyButtonViewStateSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyHCouponCardViewState.Content.Clipped {
        val decoderComposite = decoder.beginStructure(descriptor)
        val typedChildSerializers = SwiftlyHCouponCardViewState.Content.Clipped.typedChildSerializers

        // One bit per element that was present in the input
        var seenMask = 0
        // All locals start as null, so an optional element that is absent reaches the constructor
        // as null, with its bit unset in seenMask.
        var id: String? = null
        var flag: SwiftlyFlagViewState? = null
        var imageSource: SwiftlyImageSource? = null
        var valueText: String? = null
        var descriptionText: String? = null
        var expirationDate: String? = null
        var buttonText: String? = null
        var tapAction: Function1<*, *>? = null
        var buttonAction: Function1<*, *>? = null
        var buttonViewState: SwiftlyButtonViewState? = null

        var elementIndex: Int
        while (true) {
            // Indexes can arrive in any order, so the loop ends only on DECODE_DONE, and an index
            // outside 0 to 9 throws UnknownFieldException.
            elementIndex = decoderComposite.decodeElementIndex(descriptor)
            if (elementIndex == CompositeDecoder.DECODE_DONE) break

            when (elementIndex) {
                0 -> {
                    id = decoderComposite.decodeStringElement(descriptor, 0)
                    // The bit for index i is 1 shl i. Input holding id, flag and buttonText sets
                    // 0x1 or 0x2 or 0x40 = 0x43, and all seven required elements together set
                    // 0x7F.
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    flag = decoderComposite.decodeNullableSerializableElement(descriptor, 1, SwiftlyFlagViewStateSerializer, flag)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    imageSource = decoderComposite.decodeSerializableElement(descriptor, 2, typedChildSerializers[2], imageSource) as SwiftlyImageSource
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    valueText = decoderComposite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), valueText)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    descriptionText = decoderComposite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    expirationDate = decoderComposite.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    buttonText = decoderComposite.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    // The companion's serializer for index 7 is untyped, so its result is cast to
                    // Function1. Index 8 follows the same pattern.
                    tapAction = decoderComposite.decodeSerializableElement(descriptor, 7, typedChildSerializers[7], tapAction) as Function1<*, *>
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    buttonAction = decoderComposite.decodeSerializableElement(descriptor, 8, typedChildSerializers[8], buttonAction) as Function1<*, *>
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    buttonViewState = decoderComposite.decodeSerializableElement(descriptor, 9, SwiftlyButtonViewStateSerializer, buttonViewState)
                    seenMask = seenMask or 0x200
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // This runs only once the loop has seen DECODE_DONE, and it closes the object in the
        // format before the result is built.
        decoderComposite.endStructure(descriptor)

        // The serialization constructor checks the required elements and fills in defaults for missing optional ones
        return SwiftlyHCouponCardViewState.Content.Clipped(
            seenMask,
            id,
            flag,
            imageSource,
            valueText,
            descriptionText,
            expirationDate,
            buttonText,
            tapAction,
            buttonAction,
            buttonViewState,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyHCouponCardViewState.Content.Clipped) {
        val encoderComposite = encoder.beginStructure(descriptor)

        // The companion's writeSelf emits the elements using this descriptor, so it needs the
        // structure opened on the line above and closed below.
        SwiftlyHCouponCardViewState.Content.Clipped.writeSelf(value, encoderComposite, descriptor)

        encoderComposite.endStructure(descriptor)
    }
}
