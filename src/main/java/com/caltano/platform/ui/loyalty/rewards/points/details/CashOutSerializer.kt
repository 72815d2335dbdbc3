/*
 * Converts ContentView.CashOut, a points-history entry with ten fields, to and from any
 * kotlinx.serialization format. The descriptor fixes each field's name, index and optionality, and
 * childSerializers lists one serializer per index. deserialize reads elements in whatever order
 * the decoder reports them, records which indices arrived in a bit mask, and then builds CashOut
 * from that mask and the values. serialize opens a structure with the same descriptor and hands
 * the field writing to CashOut's writeSelf. All four parts depend on the same index order, so
 * adding or moving a field means changing the descriptor, the child list, the decode branches and
 * the bit positions together.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewStateSerializer
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState.ContentView
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Singleton serializer for CashOut that implements the GeneratedSerializer interface, so callers
 * can also ask it for its child and type-parameter serializers.
 */
@Deprecated("Not intended for direct use")
object CashOutSerializer :
    GeneratedSerializer<ContentView.CashOut> {
    /**
     * Ten elements in a fixed order; the position of each addElement call is the index that
     * decodeElementIndex returns, the slot in the childSerializers array and the bit set in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("CashOut", this, 10).apply {
            // Only id and icon are marked optional, so a format may leave them out; the other
            // eight are declared required.
            addElement("id", isOptional = true)
            addElement("icon", isOptional = true)
            addElement("balanceChangeTextViewState", isOptional = false)
            addElement("titleTextViewState", isOptional = false)
            addElement("earnedDateTextViewState", isOptional = false)
            addElement("expiringTextViewState", isOptional = false)
            addElement("expiringDateTextViewState", isOptional = false)
            addElement("balanceViewState", isOptional = false)
            addElement("reasonHeadlineViewState", isOptional = false)
            addElement("reasonSectionViewState", isOptional = false)
        }

    /**
     * Returns one serializer per descriptor element, in the same index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The icon and reason headline serializers come from CashOut's own list at positions 1 and
        // 8 instead of being named directly; deserialize reads those same positions.
        val childSerializers = ContentView.CashOut.childSerializers()
        val iconSerializer = childSerializers[1]
        val reasonHeadlineSerializer = childSerializers[8]
        return arrayOf(
            StringSerializer, // Concrete type serializer for [String]
            iconSerializer, // Concrete type serializer for [SemanticIcon]
            SwiftlyTextViewStateSerializer, // Concrete type serializer for [SwiftlyTextViewState]
            SwiftlyTextViewStateSerializer, // Concrete type serializer for [SwiftlyTextViewState]
            SwiftlyTextViewStateSerializer, // Concrete type serializer for [SwiftlyTextViewState]
            SwiftlyTextViewStateSerializer, // Concrete type serializer for [SwiftlyTextViewState]
            SwiftlyTextViewStateSerializer, // Concrete type serializer for [SwiftlyTextViewState]
            SwiftlySectionViewStateSerializer, // Concrete type serializer for [SwiftlySectionViewState]
            reasonHeadlineSerializer, // Concrete type serializer for [SwiftlyHeadlineViewState]
            SwiftlySectionViewStateSerializer, // Concrete type serializer for [SwiftlySectionViewState]
        )
    }

    /**
     * CashOut has no type parameters, so there is nothing to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Needed because entries 1 and 8 of the child list are typed KSerializer<*> and are cast to
     * their concrete element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ContentView.CashOut {
        val localDescriptor = descriptor
        // Bit i is set when element i is read. For input that carries only the eight required
        // fields, bits 2 to 9 are set, so the mask is 1020 (0b1111111100).
        var bitMask = 0
        // Each field starts as null and stays null if its element never appears; the mask, not the
        // null, records whether the element was present.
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
        // Fetched again here so that decoding uses the same icon and headline serializers that
        // childSerializers reports.
        val serializers = ContentView.CashOut.childSerializers()
        val localInput = decoder.beginStructure(localDescriptor)
        var decoding = true
        // Loops until the decoder signals that no elements remain; the order in which elements
        // arrive does not matter.
        while (decoding) {
            // Any index outside -1 to 9 stops decoding with UnknownFieldException.
            val index = localInput.decodeElementIndex(localDescriptor)
            when (index) {
                -1 -> {
                    // Index -1 means the decoder has no more elements for this structure.
                    decoding = false
                }

                0 -> {
                    // The id is read as a primitive string element rather than through
                    // StringSerializer.
                    id = localInput.decodeStringElement(localDescriptor, 0)
                    bitMask = bitMask or (1 shl 0)
                }

                1 -> {
                    // The current value is passed as the previous value, so if the element appears
                    // twice the decoder receives the earlier result; every object field below
                    // follows the same pattern.
                    icon = localInput.decodeSerializableElement(
                        localDescriptor,
                        1,
                        serializers[1] as KSerializer<SemanticIcon>,
                        icon,
                    )
                    bitMask = bitMask or (1 shl 1)
                }

                2 -> {
                    balanceChangeTextViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        2,
                        SwiftlyTextViewStateSerializer,
                        balanceChangeTextViewState,
                    )
                    bitMask = bitMask or (1 shl 2)
                }

                3 -> {
                    titleTextViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        3,
                        SwiftlyTextViewStateSerializer,
                        titleTextViewState,
                    )
                    bitMask = bitMask or (1 shl 3)
                }

                4 -> {
                    earnedDateTextViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        4,
                        SwiftlyTextViewStateSerializer,
                        earnedDateTextViewState,
                    )
                    bitMask = bitMask or (1 shl 4)
                }

                5 -> {
                    expiringTextViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        5,
                        SwiftlyTextViewStateSerializer,
                        expiringTextViewState,
                    )
                    bitMask = bitMask or (1 shl 5)
                }

                6 -> {
                    expiringDateTextViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        6,
                        SwiftlyTextViewStateSerializer,
                        expiringDateTextViewState,
                    )
                    bitMask = bitMask or (1 shl 6)
                }

                7 -> {
                    balanceViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        7,
                        SwiftlySectionViewStateSerializer,
                        balanceViewState,
                    )
                    bitMask = bitMask or (1 shl 7)
                }

                8 -> {
                    // Uses the headline serializer from CashOut's child list, cast to
                    // SwiftlyHeadlineViewState.
                    reasonHeadlineViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        8,
                        serializers[8] as KSerializer<SwiftlyHeadlineViewState>,
                        reasonHeadlineViewState,
                    )
                    bitMask = bitMask or (1 shl 8)
                }

                9 -> {
                    reasonSectionViewState = localInput.decodeSerializableElement(
                        localDescriptor,
                        9,
                        SwiftlySectionViewStateSerializer,
                        reasonSectionViewState,
                    )
                    bitMask = bitMask or (1 shl 9)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop so the decoder can close the structure before CashOut is built.
        localInput.endStructure(localDescriptor)
        // The mask comes first, followed by the ten values in descriptor order; any element that
        // never appeared is passed as null.
        return ContentView.CashOut(
            bitMask,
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
        )
    }

    /**
     * Opens a structure with the shared descriptor, lets CashOut's writeSelf emit the fields, then
     * closes the structure; the begin and end calls must pair around the write.
     */
    override fun serialize(encoder: Encoder, value: ContentView.CashOut) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        ContentView.CashOut.writeSelf(value, localOutput, localDescriptor)
        localOutput.endStructure(localDescriptor)
    }
}
