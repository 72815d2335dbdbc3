/*
 * Converts the InStorePurchase view state of reward points history details to and from
 * kotlinx.serialization encoders and decoders. A single shared instance lives in the companion
 * object, which also builds the ten-element descriptor that encoding and decoding both use.
 * Encoding hands the whole value to the class's own writeSelf inside one structure. Decoding reads
 * elements in whatever order the decoder yields them, keeps a bitmask of the indices seen, and
 * passes that mask with the values to the class constructor.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewStateSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Takes and returns InStorePurchase values; the index of each descriptor element is the index used
 * in childSerializers and in the branches of deserialize.
 */
@Deprecated(message = "This serializer is generated and should not be used directly")
class InStorePurchaseSerializer :
    GeneratedSerializer<RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase> {
    /**
     * Shared state: the singleton and the descriptor are set once, when the companion object
     * loads.
     */
    companion object {
        /**
         * Exposed as a static field so the same instance can be reached without the companion
         * accessor.
         */
        @JvmField
        val inStorePurchaseSerializer = InStorePurchaseSerializer()

        /**
         * Holds the descriptor that the init block below fills in; it is read through the
         * descriptor property.
         */
        private val serialDescriptor: SerialDescriptor

        /**
         * This runs after inStorePurchaseSerializer is assigned because it is declared later, so
         * the descriptor gets a non-null serializer.
         */
        init {
            // The ten elements added below take indices 0 to 9 in the order they are added;
            // renaming or reordering them changes the field names and indices on the wire.
            val serialDesc = PluginGeneratedSerialDescriptor("InStorePurchase", inStorePurchaseSerializer, 10)
            serialDescriptor = serialDesc
            // The second argument marks an element optional: only id and icon may be missing from
            // input, and the other eight are marked as required.
            serialDesc.addElement("id", true)
            serialDesc.addElement("icon", true)
            serialDesc.addElement("balanceChangeTextViewState", false)
            serialDesc.addElement("titleTextViewState", false)
            serialDesc.addElement("earnedDateTextViewState", false)
            serialDesc.addElement("expiringTextViewState", false)
            serialDesc.addElement("expiringDateTextViewState", false)
            serialDesc.addElement("balanceViewState", false)
            serialDesc.addElement("reasonHeadlineViewState", false)
            serialDesc.addElement("reasonSectionViewState", false)
        }
    }

    /**
     * Returns the one companion descriptor, so every instance reports the same element layout.
     */
    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * Entry n must be the serializer for descriptor element n. Indices 1 and 8 reuse the class's
     * own childSerializers array, while the rest are fixed string, text, and section serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase.childSerializers
        val descs = arrayOf<KSerializer<*>>(
            StringSerializer,
            serializers[1],
            SwiftlyTextViewStateSerializer.INSTANCE,
            SwiftlyTextViewStateSerializer.INSTANCE,
            SwiftlyTextViewStateSerializer.INSTANCE,
            SwiftlyTextViewStateSerializer.INSTANCE,
            SwiftlyTextViewStateSerializer.INSTANCE,
            SwiftlySectionViewStateSerializer.INSTANCE,
            serializers[8],
            SwiftlySectionViewStateSerializer.INSTANCE
        )
        return descs
    }

    /**
     * Begins one structure, lets InStorePurchase.writeSelf write the elements, then closes the
     * same structure.
     */
    override fun serialize(encoder: Encoder, value: RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(descriptor)
        RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase.writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * The casts on serializers[1] and serializers[8] rest on those entries handling SemanticIcon
     * and SwiftlyHeadlineViewState.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase {
        val serialDesc = descriptor
        // bit n is set once element n has been read
        var bitMask0 = 0

        // Every slot starts null, so an element that never appears reaches the constructor as null
        // with its mask bit clear.
        var id: String? = null
        var icon: SemanticIcon? = null
        var balanceChangeTextViewState: SwiftlyTextViewState? = null
        var titleTextViewState: SwiftlyTextViewState? = null
        var earnedDateTextViewState: SwiftlyTextViewState? = null
        var expiringTextViewState: SwiftlyTextViewState? = null
        var expiringDateTextViewState: SwiftlyTextViewState? = null
        var balanceViewState: SwiftlySectionViewState? = null
        var reasonHeadlineViewState: SwiftlyHeadlineViewState? = null
        var reasonSectionViewState: SwiftlySectionViewState? = null
        val input = decoder.beginStructure(serialDesc)
        // Taken from the same array that childSerializers uses, so encoding and decoding share one
        // serializer for the icon and for the reason headline.
        val serializers = RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase.childSerializers
        var end = false
        // Loops until the decoder returns DECODE_DONE; elements may arrive in any order, and each
        // branch records its value and sets bit 1 shl index.
        while (!end) {
            when (val i = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> end = true
                0 -> {
                    id = input.decodeStringElement(serialDesc, 0)
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    // The current value is passed as the previous value, so a repeated element is
                    // decoded with the earlier result available to the serializer.
                    icon = input.decodeSerializableElement(
                        serialDesc,
                        1,
                        serializers[1] as KSerializer<SemanticIcon>,
                        icon
                    )
                    // Example: if all ten elements arrive the mask is 0x3FF, and if id and icon
                    // are absent it is 0x3FC.
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    balanceChangeTextViewState = input.decodeSerializableElement(
                        serialDesc,
                        2,
                        SwiftlyTextViewStateSerializer.INSTANCE,
                        balanceChangeTextViewState
                    )
                    bitMask0 = bitMask0 or 0x4
                }

                3 -> {
                    titleTextViewState = input.decodeSerializableElement(
                        serialDesc,
                        3,
                        SwiftlyTextViewStateSerializer.INSTANCE,
                        titleTextViewState
                    )
                    bitMask0 = bitMask0 or 0x8
                }

                4 -> {
                    earnedDateTextViewState = input.decodeSerializableElement(
                        serialDesc,
                        4,
                        SwiftlyTextViewStateSerializer.INSTANCE,
                        earnedDateTextViewState
                    )
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    expiringTextViewState = input.decodeSerializableElement(
                        serialDesc,
                        5,
                        SwiftlyTextViewStateSerializer.INSTANCE,
                        expiringTextViewState
                    )
                    bitMask0 = bitMask0 or 0x20
                }

                6 -> {
                    expiringDateTextViewState = input.decodeSerializableElement(
                        serialDesc,
                        6,
                        SwiftlyTextViewStateSerializer.INSTANCE,
                        expiringDateTextViewState
                    )
                    bitMask0 = bitMask0 or 0x40
                }

                7 -> {
                    balanceViewState = input.decodeSerializableElement(
                        serialDesc,
                        7,
                        SwiftlySectionViewStateSerializer.INSTANCE,
                        balanceViewState
                    )
                    bitMask0 = bitMask0 or 0x80
                }

                8 -> {
                    reasonHeadlineViewState = input.decodeSerializableElement(
                        serialDesc,
                        8,
                        serializers[8] as KSerializer<SwiftlyHeadlineViewState>,
                        reasonHeadlineViewState
                    )
                    // Index 8 sets bit 0x100 and index 9 sets 0x200; both bits fit in the single
                    // Int mask used here.
                    bitMask0 = bitMask0 or 0x100
                }

                9 -> {
                    reasonSectionViewState = input.decodeSerializableElement(
                        serialDesc,
                        9,
                        SwiftlySectionViewStateSerializer.INSTANCE,
                        reasonSectionViewState
                    )
                    bitMask0 = bitMask0 or 0x200
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure only after the loop ends, and an index outside 0 to 9 has already
        // thrown UnknownFieldException.
        input.endStructure(serialDesc)
        // The constructor gets the mask first, then the ten values in descriptor order, then null
        // as the last argument.
        return RewardPointsHistoryDetailsContentViewState.ContentView.InStorePurchase(
            bitMask0,
            id,
            icon,
            balanceChangeTextViewState,
            titleTextViewState,
            earnedDateTextViewState,
            expiringTextViewState,
            expiringDateTextViewState,
            balanceViewState,
            reasonHeadlineViewState,
            reasonSectionViewState,
            null
        )
    }

    /**
     * Returns an empty array because InStorePurchase is serialized without type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
