/*
 * Converts SwiftlyRewardCardViewState.Content.Error to and from kotlinx.serialization's structured
 * form, addressing each field by element index. The descriptor fixes twelve element names in
 * order, and childSerializers gives a serializer for each of those same positions, so index n
 * means the same element everywhere. Decoding reads elements in whatever order the decoder reports
 * them, records each one read as a bit in an Int mask, and passes the mask and the values to the
 * Error constructor. Encoding opens a structure and leaves the field writing to the class's own
 * write method.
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

public object SwiftlyRewardCardViewStateContentErrorSerializer : GeneratedSerializer<SwiftlyRewardCardViewState.Content.Error> {
    /**
     * Element order here sets the index used by childSerializers, deserialize and the mask bits,
     * so inserting or reordering an element shifts every later index. The second addElement
     * argument marks an element optional. Only id, visibilityTrackerViewState and buttonViewState
     * are marked optional; the other nine must be present.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState.Content.Error", this, 12).apply {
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
        addElement("onCtaClick", false)
        addElement("buttonViewState", true)
    }

    /**
     * Position n must hold the serializer for descriptor element n. The imageSource, onCardClick
     * and onCtaClick entries come from the class's own table at indexes 2, 6 and 10. Only
     * valueText and visibilityTrackerViewState are wrapped with nullable.
     */
    public override fun childSerializers(): Array<KSerializer<out Any?>> {
        val serializers = SwiftlyRewardCardViewState.Content.Error.`$childSerializers`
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
            serializers[10],
            SwiftlyButtonViewState.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): SwiftlyRewardCardViewState.Content.Error {
        // Bit n is set once element n has been read
        var mask: Int = 0
        val input = decoder.beginStructure(descriptor)
        val serializers = SwiftlyRewardCardViewState.Content.Error.`$childSerializers`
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
        var onCtaClick: Function1<Any?, Unit>? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        var reading: Boolean = true
        // Asks the decoder for the next element index until it returns -1, which ends the
        // structure. Any index outside 0..11 throws UnknownFieldException.
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                // Each case ORs in bit 2^index. Reading only internalId and brandText gives 2 | 16
                // = 18, and reading all twelve elements gives 4095.
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    mask = mask.or(1)
                }
                1 -> {
                    internalId = input.decodeStringElement(descriptor, 1)
                    mask = mask.or(2)
                }
                2 -> {
                    // The current value is passed as the previous value. If imageSource appears
                    // twice, the variable keeps what the second read returns, and setting the bit
                    // again changes nothing.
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
                    // valueText is the one text element read through the nullable String
                    // serializer, so an explicit null is accepted here, while the others go
                    // through decodeStringElement.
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
                    onCtaClick = input.decodeSerializableElement(descriptor, 10, serializers[10] as KSerializer<Function1<Any?, Unit>>, onCtaClick)
                    mask = mask.or(1024)
                }
                11 -> {
                    buttonViewState = input.decodeSerializableElement(descriptor, 11, SwiftlyButtonViewState.serializer(), buttonViewState)
                    mask = mask.or(2048)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Elements that were never read stay null, and their bits stay 0 in the mask passed
        // alongside the values. The trailing argument is passed as null.
        return SwiftlyRewardCardViewState.Content.Error(mask, id, internalId, imageSource, imageSourceUrl, brandText, valueText, onCardClick, descriptionText, visibilityTrackerViewState, buttonText, onCtaClick, buttonViewState, null)
    }

    /**
     * Brackets the class's write$Self call between beginStructure and endStructure on the same
     * descriptor, so the encoder receives the fields as one complete structure.
     */
    public override fun serialize(encoder: Encoder, value: SwiftlyRewardCardViewState.Content.Error) {
        val output = encoder.beginStructure(descriptor)
        SwiftlyRewardCardViewState.Content.Error.`write$Self$ui_component_core_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
