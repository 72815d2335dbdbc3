/*
 * Converts the ChallengeCompleted content view to and from any kotlinx.serialization format as an
 * eleven-element structure. One descriptor, kept in the companion, lists the element names and
 * whether each is optional. Both directions read that descriptor, so element indices stay aligned
 * across childSerializers, deserialize and the encoding done by write$Self. Decoding takes
 * elements in whatever order the decoder reports them, records each value and a presence bit, then
 * builds the object in one constructor call. Encoding hands the whole body to the class's own
 * write$Self between beginStructure and endStructure.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState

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

@Deprecated("")
class ChallengeCompletedSerializer : GeneratedSerializer<RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted> {
    companion object {
        /**
         * Must be declared before descriptor: companion properties initialise top to bottom, and
         * the descriptor constructor receives this instance, which would still be null if the two
         * were swapped.
         */
        val serializerInstance = ChallengeCompletedSerializer()

        /**
         * The element count of 11 must match the number of addElement calls below and the size of
         * the array that childSerializers returns.
         */
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ChallengeCompleted", serializerInstance, 11).apply {
            // A second argument of true marks an element optional, so only id and icon may be
            // missing from the input. The order of these calls fixes each element's index, from 0
            // for id to 10 for reasonEmptyViewState.
            addElement("id", true)
            addElement("icon", true)
            addElement("balanceChangeTextViewState", false)
            addElement("titleTextViewState", false)
            addElement("earnedDateTextViewState", false)
            addElement("expiringTextViewState", false)
            addElement("expiringDateTextViewState", false)
            addElement("balanceViewState", false)
            addElement("reasonHeadlineViewState", false)
            addElement("reasonChallengeCardViewState", false)
            addElement("reasonEmptyViewState", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Elements 1, 8 and 9 take their serializers from the class's own $childSerializers array
        // at the same indices instead of building them here.
        val derivedPropertyChildSerializers = RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted.`$childSerializers`

        // Position in this array is the element index, so it must follow the addElement order
        // above. Element 9 is wrapped in nullable so that a null reason card can be written.
        return arrayOf(
            String.serializer(),
            derivedPropertyChildSerializers[1],
            SwiftlyTextViewState.serializer(),
            SwiftlyTextViewState.serializer(),
            SwiftlyTextViewState.serializer(),
            SwiftlyTextViewState.serializer(),
            SwiftlyTextViewState.serializer(),
            SwiftlySectionViewState.serializer(),
            derivedPropertyChildSerializers[8], // SwiftlyHeadlineViewState
            (derivedPropertyChildSerializers[9] as KSerializer<SwiftlyChallengeCardViewState>).nullable,
            SwiftlySectionViewState.serializer()
        )
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, keeping the last value read for each
     * one. It then passes all eleven values and the presence mask to the constructor.
     */
    override fun deserialize(decoder: Decoder): RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted {
        val serialDesc: SerialDescriptor = descriptor

        // This beginStructure is paired with the endStructure after the loop; formats use the pair
        // to consume the opening and closing of the structure.
        val composite = decoder.beginStructure(serialDesc)

        val derivedPropertyChildSerializers = RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted.`$childSerializers`

        // Each slot starts as null and stays null when its element never appears, so an absent
        // optional id or icon reaches the constructor as null.
        var _0_id: String? = null
        var _2_icon: SemanticIcon? = null
        var _3_balanceChangeTextViewState: SwiftlyTextViewState? = null
        var _4_titleTextViewState: SwiftlyTextViewState? = null
        var _5_earnedDateTextViewState: SwiftlyTextViewState? = null
        var _6_expiringTextViewState: SwiftlyTextViewState? = null
        var _7_expiringDateTextViewState: SwiftlyTextViewState? = null
        var _8_balanceViewState: SwiftlySectionViewState? = null
        var _9_reasonHeadlineViewState: SwiftlyHeadlineViewState? = null
        var _10_reasonChallengeCardViewState: SwiftlyChallengeCardViewState? = null
        var _11_reasonEmptyViewState: SwiftlySectionViewState? = null
        // Bit mask of the elements present in the input
        var seen = 0

        // Formats such as JSON may report elements in any order or skip them, so the loop
        // dispatches on the returned index rather than reading indices 0 to 10 in sequence.
        while (true) {
            // Each branch sets bit 1 shl index in seen. For input holding only id, icon and
            // titleTextViewState, the mask ends as 0x1 or 0x2 or 0x8 = 0xB.
            when (val index = composite.decodeElementIndex(serialDesc)) {
                0 -> {
                    _0_id = composite.decodeStringElement(serialDesc, index)
                    seen = seen or 0x1
                }
                1 -> {
                    // The current value is passed as previousValue, so a decoder that supports
                    // merging can combine a repeated element with the earlier result.
                    _2_icon = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        derivedPropertyChildSerializers[1] as KSerializer<SemanticIcon>,
                        _2_icon,
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    _3_balanceChangeTextViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlyTextViewState.serializer(),
                        _3_balanceChangeTextViewState,
                    )
                    seen = seen or 0x4
                }
                3 -> {
                    _4_titleTextViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlyTextViewState.serializer(),
                        _4_titleTextViewState,
                    )
                    seen = seen or 0x8
                }
                4 -> {
                    _5_earnedDateTextViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlyTextViewState.serializer(),
                        _5_earnedDateTextViewState,
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    _6_expiringTextViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlyTextViewState.serializer(),
                        _6_expiringTextViewState,
                    )
                    seen = seen or 0x20
                }
                6 -> {
                    _7_expiringDateTextViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlyTextViewState.serializer(),
                        _7_expiringDateTextViewState,
                    )
                    seen = seen or 0x40
                }
                7 -> {
                    _8_balanceViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlySectionViewState.serializer(),
                        _8_balanceViewState,
                    )
                    seen = seen or 0x80
                }
                8 -> {
                    _9_reasonHeadlineViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        derivedPropertyChildSerializers[8] as KSerializer<SwiftlyHeadlineViewState>,
                        _9_reasonHeadlineViewState,
                    )
                    seen = seen or 0x100
                }
                9 -> {
                    // Uses the nullable variant because the reason card may be encoded as null.
                    // Bit 0x200 is still set in that case, so presence and non-null are tracked
                    // separately.
                    _10_reasonChallengeCardViewState = composite.decodeNullableSerializableElement(
                        serialDesc,
                        index,
                        derivedPropertyChildSerializers[9] as KSerializer<SwiftlyChallengeCardViewState?>,
                        _10_reasonChallengeCardViewState,
                    )
                    seen = seen or 0x200
                }
                10 -> {
                    _11_reasonEmptyViewState = composite.decodeSerializableElement(
                        serialDesc,
                        index,
                        SwiftlySectionViewState.serializer(),
                        _11_reasonEmptyViewState,
                    )
                    seen = seen or 0x400
                }
                // Any index outside 0 to 10 that is not DECODE_DONE stops decoding with an
                // UnknownFieldException carrying that index.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }

        // Reached only after DECODE_DONE, so the decoder has consumed every element before the
        // structure is closed.
        composite.endStructure(serialDesc)

        // After the mask, the arguments follow descriptor order. The trailing null fills the
        // constructor's last parameter and is not read from the input.
        return RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted(
            seen,
            _0_id,
            _2_icon,
            _3_balanceChangeTextViewState,
            _4_titleTextViewState,
            _5_earnedDateTextViewState,
            _6_expiringTextViewState,
            _7_expiringDateTextViewState,
            _8_balanceViewState,
            _9_reasonHeadlineViewState,
            _10_reasonChallengeCardViewState,
            _11_reasonEmptyViewState,
            null,
        )
    }

    /**
     * Leaves element order, and the choice of which elements to write, to write$Self, which
     * receives the same descriptor so its indices match the ones deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted) {
        val serialDesc: SerialDescriptor = descriptor

        val composite = encoder.beginStructure(serialDesc)

        // Must run between beginStructure and endStructure and write through the composite encoder
        // those calls bracket.
        RewardPointsHistoryDetailsContentViewState.ContentView.ChallengeCompleted.`write$Self`(value, composite, serialDesc)

        composite.endStructure(serialDesc)
    }

    /**
     * ChallengeCompleted has no type parameters, so there are no serializers to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Every instance returns the single companion descriptor, so all instances describe the same
     * element layout.
     */
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor
}
