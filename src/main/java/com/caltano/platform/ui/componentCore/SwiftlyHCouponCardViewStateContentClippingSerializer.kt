/*
 * Converts SwiftlyHCouponCardViewState.Content.Clipping to and from kotlinx.serialization formats
 * as a structure of ten indexed elements. The descriptor and childSerializers together define
 * those elements, and the two must stay aligned by index. deserialize decodes whatever indexes the
 * format returns, tracks them in a mask, and hands everything to the serialization constructor.
 * serialize brackets the companion's writeSelf with beginStructure and endStructure.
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

object SwiftlyHCouponCardViewStateContentClippingSerializer :
    GeneratedSerializer<SwiftlyHCouponCardViewState.Content.Clipping> {

    /**
     * The order of addElement calls fixes each index, and the branches, mask bits and
     * childSerializers slots all follow it. Passing true makes an element optional, which holds
     * here only for the last three, tapAction, buttonAction and buttonViewState.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState.Content.Clipping", this, 10).apply {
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

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot order matches the descriptor. Indexes 1 and 3 are wrapped with nullable, and the
        // strings at 0, 4, 5 and 6 are not.
        val typedChildSerializers = SwiftlyHCouponCardViewState.Content.Clipping.typedChildSerializers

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

    override fun deserialize(decoder: Decoder): SwiftlyHCouponCardViewState.Content.Clipping {
        val decoderComposite = decoder.beginStructure(descriptor)
        val typedChildSerializers = SwiftlyHCouponCardViewState.Content.Clipping.typedChildSerializers

        // One bit per element that was present in the input
        var seenMask = 0
        // A local stays null when its element never arrives, which for the optional elements
        // leaves its mask bit clear.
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
            // The format decides the order of indexes, so decoding continues until DECODE_DONE. An
            // element seen twice is decoded again, and where the call takes an old value, the
            // earlier value is passed in.
            elementIndex = decoderComposite.decodeElementIndex(descriptor)
            if (elementIndex == CompositeDecoder.DECODE_DONE) break

            // Unknown indexes end decoding with UnknownFieldException instead of being ignored.
            when (elementIndex) {
                0 -> {
                    id = decoderComposite.decodeStringElement(descriptor, 0)
                    // Mask bits are 1 shl the index. Input with id, imageSource, valueText and
                    // expirationDate yields 0x1 or 0x4 or 0x8 or 0x20 = 0x2D, while the seven
                    // required elements together yield 0x7F.
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    flag = decoderComposite.decodeNullableSerializableElement(descriptor, 1, SwiftlyFlagViewStateSerializer, flag)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    // Because the companion serializer is untyped, its result is cast. A value of
                    // the wrong type fails here with ClassCastException.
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

        // This is called only after DECODE_DONE, so the format finishes reading this object before
        // construction begins.
        decoderComposite.endStructure(descriptor)

        // The serialization constructor checks the required elements and fills in defaults for missing optional ones
        return SwiftlyHCouponCardViewState.Content.Clipping(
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

    override fun serialize(encoder: Encoder, value: SwiftlyHCouponCardViewState.Content.Clipping) {
        val encoderComposite = encoder.beginStructure(descriptor)

        // writeSelf writes the elements against this descriptor, so it must stay between the
        // opened and closed structure.
        SwiftlyHCouponCardViewState.Content.Clipping.writeSelf(value, encoderComposite, descriptor)

        encoderComposite.endStructure(descriptor)
    }
}
