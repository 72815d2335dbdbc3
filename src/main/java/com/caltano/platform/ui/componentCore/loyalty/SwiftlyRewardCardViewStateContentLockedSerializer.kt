/*
 * Converts SwiftlyRewardCardViewState.Content.Locked to and from kotlinx.serialization's
 * structured form by element index. It has the same shape as the Error conversion except that
 * there is no onCtaClick element, so buttonViewState moves up to index 10. The descriptor, the
 * childSerializers array and the cases in deserialize must keep one shared order. deserialize
 * builds an Int mask of the elements it read and hands it with the values to the Locked
 * constructor. serialize wraps the class's write method in one structure.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object SwiftlyRewardCardViewStateContentLockedSerializer : GeneratedSerializer<SwiftlyRewardCardViewState.Content.Locked> {
    /**
     * Eleven elements. Positions 0 to 9 match the Error layout, and buttonViewState sits at 10.
     * id, visibilityTrackerViewState and buttonViewState are marked optional, and the rest are
     * required. Changing the order here shifts every index used below.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState.Content.Locked", this, 11).apply {
        addElement("id", true)
        addElement("internalId", false)
        addElement("imageSource", false)
        addElement("imageSourceUrl", false)
        addElement("brandText", false)
        addElement("valueText", false)
        addElement("onCardClick", false)
        addElement("descriptionText", false)
        addElement("visibilityTrackerViewState", true)
        addElement("buttonText", false)
        addElement("buttonViewState", true)
    }

    /**
     * Entries follow descriptor order. Indexes 2 and 6 come from the Locked class's own serializer
     * table, and the last entry serves buttonViewState at index 10.
     */
    public override fun childSerializers(): Array<KSerializer<out Any?>> {
        val serializers = SwiftlyRewardCardViewState.Content.Locked.`$childSerializers`
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            serializers[2],
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            serializers[6],
            stringSerializer,
            SwiftlyVisibilityTrackerViewState.serializer().nullable,
            stringSerializer,
            SwiftlyButtonViewState.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): SwiftlyRewardCardViewState.Content.Locked {
        // Bit n is set once element n has been read
        var mask: Int = 0
        val input = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRewardCardViewState.Content.Locked.`$childSerializers`
        var id: String? = null
        var internalId: String? = null
        var imageSource: SwiftlyImageSource? = null
        var imageSourceUrl: String? = null
        var brandText: String? = null
        var valueText: String? = null
        var onCardClick: Function1<Any?, Unit>? = null
        var descriptionText: String? = null
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var buttonText: String? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        var reading: Boolean = true
        // Loops until decodeElementIndex returns -1. Elements may come in any order, and an index
        // above 10 throws UnknownFieldException.
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Bit 2^index marks element index as read. Decoding id, brandText and
                // buttonViewState gives 1 | 16 | 1024 = 1041, and a full read gives 2047.
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    mask = mask.or(1)
                }
                1 -> {
                    internalId = input.decodeStringElement(descriptor, 1)
                    mask = mask.or(2)
                }
                2 -> {
                    imageSource = input.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<SwiftlyImageSource>, imageSource)
                    mask = mask.or(4)
                }
                3 -> {
                    imageSourceUrl = input.decodeStringElement(descriptor, 3)
                    mask = mask.or(8)
                }
                4 -> {
                    brandText = input.decodeStringElement(descriptor, 4)
                    mask = mask.or(16)
                }
                5 -> {
                    // valueText accepts an explicit null through the nullable String serializer,
                    // unlike the plain string elements.
                    valueText = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, valueText)
                    mask = mask.or(32)
                }
                6 -> {
                    onCardClick = input.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<Function1<Any?, Unit>>, onCardClick)
                    mask = mask.or(64)
                }
                7 -> {
                    descriptionText = input.decodeStringElement(descriptor, 7)
                    mask = mask.or(128)
                }
                8 -> {
                    visibilityTrackerViewState = input.decodeNullableSerializableElement(descriptor, 8, SwiftlyVisibilityTrackerViewState.serializer(), visibilityTrackerViewState)
                    mask = mask.or(256)
                }
                9 -> {
                    buttonText = input.decodeStringElement(descriptor, 9)
                    mask = mask.or(512)
                }
                10 -> {
                    // buttonViewState now uses index 10 and bit 1024, where the Error layout uses
                    // 11 and 2048.
                    buttonViewState = input.decodeSerializableElement(descriptor, 10, SwiftlyButtonViewState.serializer(), buttonViewState)
                    mask = mask.or(1024)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Unread elements reach the constructor as null, and their bits are 0 in the mask passed
        // alongside them. The final argument is passed as null.
        return SwiftlyRewardCardViewState.Content.Locked(mask, id, internalId, imageSource, imageSourceUrl, brandText, valueText, onCardClick, descriptionText, visibilityTrackerViewState, buttonText, buttonViewState, null)
    }

    /**
     * Opens the structure, lets write$Self emit the fields, then closes it on the same descriptor.
     */
    public override fun serialize(encoder: Encoder, value: SwiftlyRewardCardViewState.Content.Locked) {
        val output = encoder.beginStructure(descriptor)
        SwiftlyRewardCardViewState.Content.Locked.`write$Self$ui_component_core_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
