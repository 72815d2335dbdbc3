/*
 * Converts SwiftlyAdPlacementViewState.MultipleBanner to and from kotlinx.serialization formats
 * through a fourteen-element descriptor. Decoding loops over the element indices the decoder
 * reports and stores each value in a typed local. For element n it sets bit n of a mask, and once
 * the decoder reports DECODE_DONE it passes the locals and the mask to the class constructor.
 * Encoding wraps the class's write$Self in begin and end structure calls. Element positions are
 * shared by the descriptor, childSerializers, the when branches and the mask, so these four must
 * change together.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object `SwiftlyAdPlacementViewState$MultipleBanner$$serializer` :
    GeneratedSerializer<SwiftlyAdPlacementViewState.MultipleBanner> {
    /**
     * The count 14 must match the fourteen addElement calls. bannerStateList, userId, appInstallId
     * and multiRequestTimeout are marked as not optional, and the rest may be absent from the
     * input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState.MultipleBanner",
        this,
        14,
    ).apply {
        addElement("id", isOptional = true)
        addElement("onClick", isOptional = true)
        addElement("bannerStateList", isOptional = false)
        addElement("userId", isOptional = false)
        addElement("appInstallId", isOptional = false)
        addElement("multiRequestTimeout", isOptional = false)
        addElement("onAdLoadStart", isOptional = true)
        addElement("onAdLoadSuccess", isOptional = true)
        addElement("onAdLoadFailure", isOptional = true)
        addElement("onMultiAdRequestCompleted", isOptional = true)
        addElement("onMultiAdRequestFailed", isOptional = true)
        addElement("onImpressionEvent", isOptional = true)
        addElement("ads", isOptional = true)
        addElement("onViewEvent", isOptional = true)
    }

    /**
     * Positions 0, 3 and 4 use the built-in String serializer and position 5 uses the Int
     * serializer. The other ten positions read $childSerializers at the same index, so that array
     * must line up with element positions even though its entries at 0, 3, 4 and 5 are never read
     * here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyAdPlacementViewState.MultipleBanner.`$childSerializers`

        return arrayOf(
            StringSerializer,
            childSerializers[1],
            childSerializers[2],
            StringSerializer,
            StringSerializer,
            IntSerializer,
            childSerializers[6],
            childSerializers[7],
            childSerializers[8],
            childSerializers[9],
            childSerializers[10],
            childSerializers[11],
            childSerializers[12],
            childSerializers[13],
        )
    }

    /**
     * These type-argument casts are unchecked, so each $childSerializers entry must handle the
     * exact type of the local it fills.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyAdPlacementViewState.MultipleBanner {
        val descriptor: SerialDescriptor = descriptor
        // All element reads and the closing endStructure go through this composite decoder, which
        // shadows the parameter.
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)

        val serializers = SwiftlyAdPlacementViewState.MultipleBanner.`$childSerializers`

        // As a worked case, an input with bannerStateList, userId, appInstallId and
        // multiRequestTimeout sets 4 | 8 | 16 | 32 = 60, and adding id makes it 61.
        var bitMask = 0

        var id: String? = null
        var onClick: ((String, String, Int, AdData) -> Unit)? = null
        var bannerStateList: List<SwiftlyBannerAdViewState>? = null
        var userId: String? = null
        var appInstallId: String? = null
        // Unlike the nullable locals, the timeout starts at 0. That 0 is what reaches the
        // constructor when element 5 is absent, with bit 32 left clear.
        var multiRequestTimeout = 0
        var onAdLoadStart: ((String, String) -> Unit)? = null
        var onAdLoadSuccess: ((String, String) -> Unit)? = null
        var onAdLoadFailure: ((String, String, String) -> Unit)? = null
        var onMultiAdRequestCompleted: (() -> Unit)? = null
        var onMultiAdRequestFailed: ((String) -> Unit)? = null
        var onImpressionEvent: ((String, String, ImpressionEventDetails) -> Unit)? = null
        var ads: List<AdData>? = null
        var onViewEvent: ((String, String) -> Unit)? = null

        // The loop ends by clearing this flag in the DECODE_DONE branch, so the end marker is
        // handled in the same when as the element indices.
        var shouldDecode = true

        while (shouldDecode) {
            // Elements may come in any order, and the decoder skips those missing from the input.
            val index = decoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldDecode = false
                }

                0 -> {
                    id = decoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    onClick = decoder.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<(String, String, Int, AdData) -> Unit>, onClick)
                    bitMask = bitMask or 2
                }

                2 -> {
                    // The earlier list is passed as the previous value, so a repeated index
                    // reaches the serializer with what was already decoded.
                    bannerStateList = decoder.decodeSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<SwiftlyBannerAdViewState>>, bannerStateList)
                    bitMask = bitMask or 4
                }

                3 -> {
                    userId = decoder.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    appInstallId = decoder.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 16
                }

                5 -> {
                    // This reads a primitive directly, so a repeated index just replaces the
                    // earlier timeout.
                    multiRequestTimeout = decoder.decodeIntElement(descriptor, 5)
                    bitMask = bitMask or 32
                }

                6 -> {
                    onAdLoadStart = decoder.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<(String, String) -> Unit>, onAdLoadStart)
                    bitMask = bitMask or 64
                }

                7 -> {
                    onAdLoadSuccess = decoder.decodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<(String, String) -> Unit>, onAdLoadSuccess)
                    bitMask = bitMask or 128
                }

                8 -> {
                    onAdLoadFailure = decoder.decodeSerializableElement(descriptor, 8, serializers[8] as KSerializer<(String, String, String) -> Unit>, onAdLoadFailure)
                    bitMask = bitMask or 256
                }

                9 -> {
                    // Even the no-argument and single-String callbacks at indices 9 and 10 are
                    // read through $childSerializers entries, not built-in serializers.
                    onMultiAdRequestCompleted =
                        decoder.decodeSerializableElement(descriptor, 9, serializers[9] as KSerializer<() -> Unit>, onMultiAdRequestCompleted)
                    bitMask = bitMask or 512
                }

                10 -> {
                    onMultiAdRequestFailed =
                        decoder.decodeSerializableElement(descriptor, 10, serializers[10] as KSerializer<(String) -> Unit>, onMultiAdRequestFailed)
                    bitMask = bitMask or 1024
                }

                11 -> {
                    onImpressionEvent = decoder.decodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<(String, String, ImpressionEventDetails) -> Unit>, onImpressionEvent)
                    bitMask = bitMask or 2048
                }

                12 -> {
                    ads = decoder.decodeSerializableElement(descriptor, 12, serializers[12] as KSerializer<List<AdData>>, ads)
                    bitMask = bitMask or 4096
                }

                13 -> {
                    onViewEvent = decoder.decodeSerializableElement(descriptor, 13, serializers[13] as KSerializer<(String, String) -> Unit>, onViewEvent)
                    bitMask = bitMask or 8192
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // This runs only after DECODE_DONE. An index outside 0..13 throws UnknownFieldException
        // before the structure is closed.
        decoder.endStructure(descriptor)
        // bitMask tells the constructor which elements were decoded
        return SwiftlyAdPlacementViewState.MultipleBanner(
            bitMask,
            id,
            onClick,
            bannerStateList,
            userId,
            appInstallId,
            multiRequestTimeout,
            onAdLoadStart,
            onAdLoadSuccess,
            onAdLoadFailure,
            onMultiAdRequestCompleted,
            onMultiAdRequestFailed,
            onImpressionEvent,
            ads,
            onViewEvent,
            null,
        )
    }

    /**
     * The structure opens here, write$Self writes through the composite encoder using this
     * descriptor, and endStructure closes it afterward.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyAdPlacementViewState.MultipleBanner) {
        val descriptor: SerialDescriptor = descriptor
        val localRef: CompositeEncoder = encoder.beginStructure(descriptor)

        SwiftlyAdPlacementViewState.MultipleBanner.`write$Self`(value, localRef, descriptor)

        localRef.endStructure(descriptor)
    }

    /**
     * The class is used without type arguments, so this list is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
