/*
 * Converts SwiftlyHCouponCardViewState.Content.Available to and from kotlinx.serialization formats
 * as a ten-element structure. The descriptor fixes each element's name, index and optionality, and
 * childSerializers supplies a serializer for each of those indexes in the same order. deserialize
 * reads elements by index into locals, then passes them with a presence mask to the class's
 * serialization constructor. Writing goes through the companion's writeSelf, inside a structure
 * that serialize opens and closes.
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

object SwiftlyHCouponCardViewStateContentAvailableSerializer :
    GeneratedSerializer<SwiftlyHCouponCardViewState.Content.Available> {

    /**
     * Element order sets the indexes 0 to 9 that childSerializers, the when branches and the mask
     * bits all depend on, so all of them must change together. The second argument marks an
     * element as optional. Only tapAction, buttonAction and buttonViewState are optional. flag and
     * valueText are required even though they may hold null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState.Content.Available", this, 10).apply {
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

    /**
     * Slot i must serve descriptor element i. Only flag and valueText are wrapped with nullable,
     * which matches the nullable decoding calls used for indexes 1 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typedChildSerializers = SwiftlyHCouponCardViewState.Content.Available.typedChildSerializers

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

    override fun deserialize(decoder: Decoder): SwiftlyHCouponCardViewState.Content.Available {
        val decoderComposite = decoder.beginStructure(descriptor)
        val typedChildSerializers = SwiftlyHCouponCardViewState.Content.Available.typedChildSerializers

        // One bit per element that was present in the input
        var seenMask = 0
        // Each local starts as null, so an optional element missing from the input reaches the
        // constructor as null, with its mask bit clear.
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
            // Formats return indexes in input order rather than descriptor order, so the loop runs
            // until DECODE_DONE instead of counting to ten. A repeated element is decoded again,
            // and where the call takes an old value, the earlier value is passed in.
            elementIndex = decoderComposite.decodeElementIndex(descriptor)
            if (elementIndex == CompositeDecoder.DECODE_DONE) break

            // Any index outside 0 to 9 stops decoding with UnknownFieldException instead of being
            // skipped.
            when (elementIndex) {
                0 -> {
                    id = decoderComposite.decodeStringElement(descriptor, 0)
                    // Each bit is 1 shl the element index. Input holding only id, imageSource and
                    // descriptionText gives 0x1 or 0x4 or 0x10 = 0x15, and all seven required
                    // elements together give 0x7F.
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    flag = decoderComposite.decodeNullableSerializableElement(descriptor, 1, SwiftlyFlagViewStateSerializer, flag)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    // The serializer taken from typedChildSerializers does not carry the element
                    // type, so the result is cast. A decoded value of another type fails here with
                    // ClassCastException.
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

        // This is reached only after DECODE_DONE, and it lets the format finish reading this
        // object before the constructor runs.
        decoderComposite.endStructure(descriptor)

        // The serialization constructor checks the required elements and fills in defaults for missing optional ones
        return SwiftlyHCouponCardViewState.Content.Available(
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

    override fun serialize(encoder: Encoder, value: SwiftlyHCouponCardViewState.Content.Available) {
        val encoderComposite = encoder.beginStructure(descriptor)

        // writeSelf writes the individual elements against this same descriptor, so it must run
        // between beginStructure and endStructure.
        SwiftlyHCouponCardViewState.Content.Available.writeSelf(value, encoderComposite, descriptor)

        encoderComposite.endStructure(descriptor)
    }
}
