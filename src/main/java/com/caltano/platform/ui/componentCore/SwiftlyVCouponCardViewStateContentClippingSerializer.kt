/*
 * Serializes and deserializes SwiftlyVCouponCardViewState.Content.Clipping as a 13-element
 * structure. The descriptor, childSerializers and the decoding branches all use one element
 * numbering: id at 0 through buttonViewState at 12. deserialize collects the elements into locals
 * and a bit mask and then calls the class's mask-taking constructor. serialize delegates the
 * element writing to the class's internal write function. The file-wide suppression is what allows
 * access to that function and to the internal `$childSerializers` table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Clipping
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
object SwiftlyVCouponCardViewStateContentClippingSerializer : GeneratedSerializer<Clipping> {
    /**
     * The serializer passes itself and the element count 13; that count must stay equal to the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Clipping",
            this,
            13,
        ).apply {
            // Adding an element anywhere but the end would shift every later index, and the when
            // branches and mask bits would then need to shift with it.
            addElement("id", false)
            addElement("style", false)
            addElement("flag", false)
            addElement("imageSource", false)
            addElement("brandText", false)
            addElement("valueText", false)
            addElement("descriptionText", false)
            addElement("expirationDate", false)
            addElement("buttonText", false)
            // true marks the element optional. Indices 9 to 12 are optional, while 0 to 8 are
            // required and together set mask 0x1FF.
            addElement("tapAction", true)
            addElement("buttonAction", true)
            addElement("visibilityTrackerViewState", true)
            addElement("buttonViewState", true)
        }

    /**
     * The serializers must be listed in the same order as the descriptor elements. Indices 1, 3, 9
     * and 10 use the class's own table, and index 10 is cast to KSerializer<Any> so it can be made
     * nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Clipping.`$childSerializers`[1],
            SwiftlyFlagViewStateSerializer.nullable,
            Clipping.`$childSerializers`[3],
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Clipping.`$childSerializers`[9],
            (Clipping.`$childSerializers`[10] as KSerializer<Any>).nullable,
            SwiftlyVisibilityTrackerViewStateSerializer.nullable,
            SwiftlyButtonViewStateSerializer.nullable,
        )

    /**
     * Decodes a Clipping element by element until the decoder signals the end, setting bit n of
     * the mask when index n is read. For example, a payload with only id, brandText and buttonText
     * yields 0x01 | 0x10 | 0x100 = 0x111. The mask and the locals are handed to the constructor as
     * they are, with no presence check in this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Clipping {
        val descriptor: SerialDescriptor = descriptor
        // No element may be read before beginStructure. The matching endStructure call follows the
        // loop.
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = Clipping.`$childSerializers`
        // The order in which the locals are declared has no effect; only the element index chooses
        // which local a read fills.
        var tapAction: Function1<String, Unit>? = null
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        var buttonAction: Function1<String, Unit>? = null
        // bit mask of the elements that were read
        var index: Int = 0
        // Each local starts as null, and stays null with its bit clear when the input omits that
        // element.
        var id: String? = null
        var style: SwiftlyVCouponCardStyle? = null
        var flagViewState: SwiftlyFlagViewState? = null
        var imageSource: SwiftlyImageSource? = null
        var brandText: String? = null
        var valueText: String? = null
        var descriptionText: String? = null
        var expirationDate: String? = null
        var buttonText: String? = null
        // Loop guard only. The flag element at index 2 is stored in flagViewState.
        var flag = true
        while (flag == true) {
            // Returns 0 to 12 for a known element or -1 when the structure ends. Any other index
            // throws UnknownFieldException through the else branch.
            val index2 = compositeDecoder.decodeElementIndex(descriptor)
            when (index2) {
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    index = index or 0x01
                }

                1 -> {
                    style =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            serializers[1] as KSerializer<SwiftlyVCouponCardStyle>,
                            style,
                        )
                    index = index or 0x02
                }

                // A null result still sets 0x04, so the mask shows the element was present.
                2 -> {
                    flagViewState =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            SwiftlyFlagViewStateSerializer,
                            flagViewState,
                        )
                    index = index or 0x04
                }

                3 -> {
                    imageSource =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            3,
                            serializers[3] as KSerializer<SwiftlyImageSource>,
                            imageSource,
                        )
                    index = index or 0x08
                }

                4 -> {
                    brandText = compositeDecoder.decodeStringElement(descriptor, 4)
                    index = index or 0x10
                }

                // valueText is read through the nullable path, matching the nullable entry at
                // index 5 in childSerializers. An explicit null is therefore accepted and sets
                // 0x20.
                5 -> {
                    valueText =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            String.serializer(),
                            valueText,
                        )
                    index = index or 0x20
                }

                6 -> {
                    descriptionText = compositeDecoder.decodeStringElement(descriptor, 6)
                    index = index or 0x40
                }

                7 -> {
                    expirationDate = compositeDecoder.decodeStringElement(descriptor, 7)
                    index = index or 0x80
                }

                8 -> {
                    buttonText =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            String.serializer(),
                            buttonText,
                        )
                    index = index or 0x100
                }

                // The previous tapAction is passed in. If index 9 appears twice, the second decode
                // replaces the first and bit 0x200 stays set.
                9 -> {
                    tapAction =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            9,
                            serializers[9] as KSerializer<Function1<String, Unit>>,
                            tapAction,
                        )
                    index = index or 0x200
                }

                10 -> {
                    buttonAction =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            serializers[10] as KSerializer<Function1<String, Unit>>,
                            buttonAction,
                        )
                    index = index or 0x400
                }

                11 -> {
                    visibilityTrackerViewState =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            SwiftlyVisibilityTrackerViewStateSerializer,
                            visibilityTrackerViewState,
                        )
                    index = index or 0x800
                }

                // This is the last known index. Its bit, 0x1000, is the highest the mask can hold.
                12 -> {
                    buttonViewState =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            SwiftlyButtonViewStateSerializer,
                            buttonViewState,
                        )
                    index = index or 0x1000
                }

                -(1) -> flag = false

                else -> throw UnknownFieldException(index2)
            }
        }
        // Ends the structure after -1 has been reported and before the object is created.
        compositeDecoder.endStructure(descriptor)
        // Hands over every local, the mask as seen1 and a null marker that picks the constructor
        // taking the mask.
        return Clipping(
            seen1 = index,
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
            serializationConstructorMarker = null,
        )
    }

    /**
     * Wraps the class's write function between beginStructure and endStructure, passing the same
     * descriptor so the written indices match the ones deserialize expects.
     */
    override fun serialize(
        encoder: Encoder,
        value: Clipping,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        Clipping.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Reports no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
