/*
 * Converts SwiftlyAdPlacementViewState.Interstitial to and from any kotlinx.serialization format
 * through a descriptor of twelve named elements. Decoding reads elements in the order the decoder
 * reports them and keeps each one in a typed local. It records the index of every element read in
 * a bit mask, then passes the locals and the mask to the class constructor. Encoding opens a
 * structure and hands the element writing to the class's write$Self. The descriptor positions, the
 * childSerializers order, the when branches and the mask bits all share one numbering, so adding
 * or moving an element means changing all four together.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Being an object, the descriptor is built once and shared by every encode and decode call.
 */
object `SwiftlyAdPlacementViewState$Interstitial$$serializer` :
    GeneratedSerializer<SwiftlyAdPlacementViewState.Interstitial> {
    /**
     * The count 12 must equal the number of addElement calls below, and each call's position is
     * the element index used in childSerializers and deserialize. Only interstitialState, userId
     * and appInstallId are marked as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState.Interstitial",
        this,
        12,
    ).apply {
        addElement("id", isOptional = true)
        addElement("interstitialState", isOptional = false)
        addElement("onClick", isOptional = true)
        addElement("onCompleteEvent", isOptional = true)
        addElement("userId", isOptional = false)
        addElement("appInstallId", isOptional = false)
        addElement("onAdLoadStart", isOptional = true)
        addElement("onAdLoadSuccess", isOptional = true)
        addElement("onAdLoadFailure", isOptional = true)
        addElement("onImpressionEvent", isOptional = true)
        addElement("ads", isOptional = true)
        addElement("onViewEvent", isOptional = true)
    }

    /**
     * Returns one serializer per element in descriptor order. Indices 0, 4 and 5 are plain
     * strings, and index 1 uses the SwiftlyInterstitialAdViewState serializer directly. Every
     * other slot takes the entry at the same index from the class's $childSerializers array, so
     * that array must be indexed by element position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyAdPlacementViewState.Interstitial.`$childSerializers`

        return arrayOf(
            StringSerializer,
            `SwiftlyInterstitialAdViewState$$serializer`,
            childSerializers[2],
            childSerializers[3],
            StringSerializer,
            StringSerializer,
            childSerializers[6],
            childSerializers[7],
            childSerializers[8],
            childSerializers[9],
            childSerializers[10],
            childSerializers[11],
        )
    }

    /**
     * The casts below can't check type arguments at runtime, so the $childSerializers entry at
     * each index must really handle the type of the matching local.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyAdPlacementViewState.Interstitial {
        val descriptor: SerialDescriptor = descriptor
        // Shadows the parameter with the composite decoder, so every element read happens inside
        // the opened structure; endStructure after the loop closes it.
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)

        val serializers = SwiftlyAdPlacementViewState.Interstitial.`$childSerializers`

        // Element n sets its own bit. For example, an input holding only id, interstitialState,
        // userId and appInstallId yields 0x001 | 0x002 | 0x010 | 0x020 = 0x033.
        var bitMask = 0

        // Each local starts as null, and that null is what reaches the constructor for any element
        // missing from the input, with its bit left clear.
        var id: String? = null
        var interstitialState: SwiftlyInterstitialAdViewState? = null
        var onClick: ((String, String, Int, AdData) -> Unit)? = null
        var onCompleteEvent: ((UrlEvent) -> Unit)? = null
        var userId: String? = null
        var appInstallId: String? = null
        var onAdLoadStart: ((String, String) -> Unit)? = null
        var onAdLoadSuccess: ((String, String) -> Unit)? = null
        var onAdLoadFailure: ((String, String, String) -> Unit)? = null
        var onImpressionEvent: ((String, String, ImpressionEventDetails) -> Unit)? = null
        var ads: List<AdData>? = null
        var onViewEvent: ((String, String) -> Unit)? = null

        while (true) {
            // The decoder may report elements in any order and skips those absent from the input;
            // DECODE_DONE marks the end of the structure.
            val index = decoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break

            when (index) {
                0 -> {
                    id = decoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0x001
                }
                1 -> {
                    // Passing the current value as the previous one gives the serializer the
                    // earlier result if the same index appears twice, while the string elements at
                    // 0, 4 and 5 are simply overwritten.
                    interstitialState = decoder.decodeSerializableElement(descriptor, 1, `SwiftlyInterstitialAdViewState$$serializer`, interstitialState)
                    bitMask = bitMask or 0x002
                }
                2 -> {
                    onClick = decoder.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<(String, String, Int, AdData) -> Unit>, onClick)
                    bitMask = bitMask or 0x004
                }
                3 -> {
                    onCompleteEvent = decoder.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<(UrlEvent) -> Unit>, onCompleteEvent)
                    bitMask = bitMask or 0x008
                }
                4 -> {
                    userId = decoder.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 0x010
                }
                5 -> {
                    appInstallId = decoder.decodeStringElement(descriptor, 5)
                    bitMask = bitMask or 0x020
                }
                6 -> {
                    onAdLoadStart = decoder.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<(String, String) -> Unit>, onAdLoadStart)
                    bitMask = bitMask or 0x040
                }
                7 -> {
                    onAdLoadSuccess = decoder.decodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<(String, String) -> Unit>, onAdLoadSuccess)
                    bitMask = bitMask or 0x080
                }
                8 -> {
                    onAdLoadFailure = decoder.decodeSerializableElement(descriptor, 8, serializers[8] as KSerializer<(String, String, String) -> Unit>, onAdLoadFailure)
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    onImpressionEvent = decoder.decodeSerializableElement(descriptor, 9, serializers[9] as KSerializer<(String, String, ImpressionEventDetails) -> Unit>, onImpressionEvent)
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    ads = decoder.decodeSerializableElement(descriptor, 10, serializers[10] as KSerializer<List<AdData>>, ads)
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    onViewEvent = decoder.decodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<(String, String) -> Unit>, onViewEvent)
                    bitMask = bitMask or 0x800
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // This is reached only after DECODE_DONE. An index outside 0..11 throws
        // UnknownFieldException and leaves before the structure is closed.
        decoder.endStructure(descriptor)
        // bitMask tells the constructor which elements were decoded
        return SwiftlyAdPlacementViewState.Interstitial(
            bitMask,
            id,
            interstitialState,
            onClick,
            onCompleteEvent,
            userId,
            appInstallId,
            onAdLoadStart,
            onAdLoadSuccess,
            onAdLoadFailure,
            onImpressionEvent,
            ads,
            onViewEvent,
            null,
        )
    }

    /**
     * Opens the structure, lets write$Self write the value's elements through the composite
     * encoder with this same descriptor, then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyAdPlacementViewState.Interstitial) {
        val descriptor: SerialDescriptor = descriptor
        val localRef: CompositeEncoder = encoder.beginStructure(descriptor)

        SwiftlyAdPlacementViewState.Interstitial.`write$Self`(value, localRef, descriptor)

        localRef.endStructure(descriptor)
    }

    /**
     * The class is used here without type arguments, so there are no type-parameter serializers to
     * report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
