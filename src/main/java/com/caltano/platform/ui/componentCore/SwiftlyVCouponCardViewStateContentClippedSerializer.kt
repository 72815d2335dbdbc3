/*
 * Encodes and decodes SwiftlyVCouponCardViewState.Content.Clipped as 13 indexed elements. The
 * element names, order and optional flags are the same as for the other coupon content states.
 * deserialize reads elements by index into locals, ORs one bit per element into a seen mask, and
 * passes everything to the class's mask-taking constructor. serialize wraps the class's internal
 * write function in begin and end structure calls. The suppression annotation gives access to that
 * write function and to the internal `$childSerializers` table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SwiftlyVCouponCardViewStateContentClippedSerializer : GeneratedSerializer<SwiftlyVCouponCardViewState.Content.Clipped> {
    /**
     * The element count of 13 given here has to match the addElement calls that follow.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Clipped",
            this,
            13
        ).apply {
            // Call order defines the indices, from id at 0 to buttonViewState at 12. The when
            // branches and the seen bits below follow the same numbering.
            addElement("id", false)
            addElement("style", false)
            addElement("flag", false)
            addElement("imageSource", false)
            addElement("brandText", false)
            addElement("valueText", false)
            addElement("descriptionText", false)
            addElement("expirationDate", false)
            addElement("buttonText", false)
            // From here on the elements are flagged optional. Indices 0 to 8 are required, so
            // their bits together make 0x1FF.
            addElement("tapAction", true)
            addElement("buttonAction", true)
            addElement("visibilityTrackerViewState", true)
            addElement("buttonViewState", true)
        }

    /**
     * Returns the per-index serializers in descriptor order. Entries 1, 3, 9 and 10 are taken from
     * the class table, and entry 10 is cast so that .nullable, which needs a non-null type
     * argument, can wrap it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The table is read once into a local and shared by the four class-specific entries.
        val serializers = SwiftlyVCouponCardViewState.Content.Clipped.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            SwiftlyFlagViewStateSerializer.nullable,
            serializers[3],
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            serializers[9],
            (serializers[10] as KSerializer<Any>).nullable,
            SwiftlyVisibilityTrackerViewStateSerializer.nullable,
            SwiftlyButtonViewStateSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them and keeps each one in a local. For
     * example, reading only id and expirationDate leaves seen at 0x01 | 0x80 = 0x81, and every
     * other local stays null. No check for missing elements happens here; the mask goes to the
     * constructor as seen1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyVCouponCardViewState.Content.Clipped {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVCouponCardViewState.Content.Clipped.`$childSerializers`
        // All locals begin as null, so an absent element arrives at the constructor as null with
        // its bit clear.
        var id: String? = null
        var style: SwiftlyVCouponCardStyle? = null
        var flagViewState: SwiftlyFlagViewState? = null
        var imageSource: SwiftlyImageSource? = null
        var brandText: String? = null
        var valueText: String? = null
        var descriptionText: String? = null
        var expirationDate: String? = null
        var buttonText: String? = null
        var tapAction: Function1<String, Unit>? = null
        var buttonAction: Function1<String, Unit>? = null
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        // Only ends the loop; it is unrelated to the flag element, which is decoded into
        // flagViewState.
        var flag = true
        // bit mask of the elements that were read
        var seen = 0x0
        while (flag) {
            // Yields 0 to 12 for known elements and -1 at the end. Anything else, including an
            // index the descriptor lacks, reaches the else branch and throws
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when(index) {
                -1 -> flag = false  // End of structure
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 0x01
                }
                1 -> {
                    // The existing style is passed as the previous value. If the element repeats,
                    // the later decode replaces it and the bit is simply set again.
                    style = compositeDecoder.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<SwiftlyVCouponCardStyle>, style)
                    seen = seen or 0x02
                }
                2 -> {
                    // The bit is set even when the decoded value is null, so a present-but-null
                    // element differs from an absent one only by its mask bit.
                    flagViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SwiftlyFlagViewStateSerializer, flagViewState)
                    seen = seen or 0x04
                }
                3 -> {
                    imageSource = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<SwiftlyImageSource>, imageSource)
                    seen = seen or 0x08
                }
                4 -> {
                    brandText = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    valueText = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), valueText)
                    seen = seen or 0x20
                }
                6 -> {
                    descriptionText = compositeDecoder.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    expirationDate = compositeDecoder.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    buttonText = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), buttonText)
                    seen = seen or 0x100
                }
                9 -> {
                    tapAction = compositeDecoder.decodeSerializableElement(descriptor, 9, serializers[9] as KSerializer<Function1<String, Unit>>, tapAction)
                    seen = seen or 0x200
                }
                10 -> {
                    // Unlike tapAction at index 9, buttonAction is read through the nullable path
                    // and may end up null with bit 0x400 set.
                    buttonAction = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, serializers[10] as KSerializer<Function1<String, Unit>>, buttonAction)
                    seen = seen or 0x400
                }
                11 -> {
                    visibilityTrackerViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, SwiftlyVisibilityTrackerViewStateSerializer, visibilityTrackerViewState)
                    seen = seen or 0x800
                }
                12 -> {
                    buttonViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, SwiftlyButtonViewStateSerializer, buttonViewState)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure opened above. This must happen after -1 is seen and before the
        // object is constructed.
        compositeDecoder.endStructure(descriptor)

        // Passes the seen mask as seen1 and a null marker to select the constructor that accepts
        // the mask.
        return SwiftlyVCouponCardViewState.Content.Clipped(
            seen1 = seen,
            id = id,
            style = style,
            flag = flagViewState,
            imageSource = imageSource,
            brandText = brandText,
            valueText = valueText,
            descriptionText = descriptionText,
            expirationDate = expirationDate,
            buttonText = buttonText,
            tapAction = tapAction,
            buttonAction = buttonAction,
            visibilityTrackerViewState = visibilityTrackerViewState,
            buttonViewState = buttonViewState,
            serializationConstructorMarker = null
        )
    }

    /**
     * The class's write function emits the elements using this descriptor, between the begin and
     * end structure calls.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyVCouponCardViewState.Content.Clipped) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVCouponCardViewState.Content.Clipped.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * There are no type arguments, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
