/*
 * Converts RewardPointsHistoryDetailsContentViewState.ContentView.Generic to and from any
 * kotlinx.serialization format as a structure of ten named elements. The descriptor fixes each
 * element's name and index, and childSerializers supplies one serializer per index in that same
 * order. deserialize maps each index the decoder returns back to a local variable through that
 * same numbering. Decoding records each element it meets in a bit mask and passes the mask, with
 * the collected values, to the Generic constructor. Encoding runs Generic's own write$Self routine
 * between beginStructure and endStructure.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RewardPointsHistoryDetailsContentViewStateContentViewGenericSerializer :
    GeneratedSerializer<RewardPointsHistoryDetailsContentViewState.ContentView.Generic> {
    /**
     * Element order here sets the indices 0 to 9 that childSerializers, the when branches in
     * deserialize and the bit values all rely on, so adding, removing or reordering an element
     * means changing all of them together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("Generic", this, 10).apply {
            // The true flag marks id and icon as optional; the eight elements added with false,
            // from balanceChangeTextViewState onward, are marked as required.
            addElement("id", true)
            addElement("icon", true)
            addElement("balanceChangeTextViewState", false)
            addElement("titleTextViewState", false)
            addElement("earnedDateTextViewState", false)
            addElement("expiringTextViewState", false)
            addElement("expiringDateTextViewState", false)
            addElement("balanceViewState", false)
            addElement("reasonHeadlineViewState", false)
            addElement("reasonSectionViewState", false)
        }

    /**
     * Returns serializers in descriptor index order; slots 1 and 8 come from Generic's own
     * $childSerializers table rather than a fixed serializer, and deserialize reads those same two
     * slots, so both places must stay in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers =
            RewardPointsHistoryDetailsContentViewState.ContentView.Generic.`$childSerializers`
        return arrayOf(
            StringSerializer, childSerializers[1],
            SwiftlyTextViewState.`$serializer`,
            SwiftlyTextViewState.`$serializer`,
            SwiftlyTextViewState.`$serializer`,
            SwiftlyTextViewState.`$serializer`,
            SwiftlyTextViewState.`$serializer`,
            SwiftlySectionViewState.`$serializer`,
            childSerializers[8], SwiftlySectionViewState.`$serializer`,
        )
    }

    /**
     * The suppression covers the casts of childSerializers[1] and childSerializers[8] from a
     * wildcard KSerializer to the element types the branches assign.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RewardPointsHistoryDetailsContentViewState.ContentView.Generic {
        // Every element read goes through this composite decoder, which is closed only after the
        // loop sees DECODE_DONE.
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers =
            RewardPointsHistoryDetailsContentViewState.ContentView.Generic.`$childSerializers`
        // Each element starts as null, and one that never appears in the input is still null when
        // handed to the constructor.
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
        // One bit per element index that was present in the input
        var seen = 0
        var loop = true
        while (loop) {
            // The decoder reports element indices in whatever order the input holds them; an index
            // outside 0 to 9 falls to the else branch and throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                DECODE_DONE -> loop = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, index)
                    // Bit n stands for index n, so input carrying every element except id and icon
                    // ends with 0x4 + 0x8 + 0x10 + 0x20 + 0x40 + 0x80 + 0x100 + 0x200 = 0x3FC, and
                    // input with all ten gives 0x3FF.
                    seen = seen or 0x1
                }

                1 -> {
                    // Passing the current value as previousValue hands it back to the decoder if
                    // the same element appears twice; setting the bit again leaves the mask
                    // unchanged, so a duplicate does not change the mask.
                    icon = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = childSerializers[1] as KSerializer<SemanticIcon>,
                        previousValue = icon
                    )
                    seen = seen or 0x2
                }

                2 -> {
                    balanceChangeTextViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlyTextViewState.`$serializer`,
                        previousValue = balanceChangeTextViewState
                    )
                    seen = seen or 0x4
                }

                3 -> {
                    titleTextViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlyTextViewState.`$serializer`,
                        previousValue = titleTextViewState
                    )
                    seen = seen or 0x8
                }

                4 -> {
                    earnedDateTextViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlyTextViewState.`$serializer`,
                        previousValue = earnedDateTextViewState
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    expiringTextViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlyTextViewState.`$serializer`,
                        previousValue = expiringTextViewState
                    )
                    seen = seen or 0x20
                }

                6 -> {
                    expiringDateTextViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlyTextViewState.`$serializer`,
                        previousValue = expiringDateTextViewState
                    )
                    seen = seen or 0x40
                }

                7 -> {
                    balanceViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlySectionViewState.`$serializer`,
                        previousValue = balanceViewState
                    )
                    seen = seen or 0x80
                }

                8 -> {
                    // Like index 1, this branch takes its serializer from slot 8 of Generic's
                    // table, matching childSerializers, while indices 7 and 9 use the fixed
                    // section serializer.
                    reasonHeadlineViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = childSerializers[8] as KSerializer<SwiftlyHeadlineViewState>,
                        previousValue = reasonHeadlineViewState
                    )
                    seen = seen or 0x100
                }

                9 -> {
                    reasonSectionViewState = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = index,
                        deserializer = SwiftlySectionViewState.`$serializer`,
                        previousValue = reasonSectionViewState
                    )
                    seen = seen or 0x200
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened at the top of the method before the result is built, keeping
        // the begin and end calls paired.
        dec.endStructure(descriptor)
        // The presence mask goes first so the constructor learns which elements were read; the ten
        // values follow in descriptor order.
        return RewardPointsHistoryDetailsContentViewState.ContentView.Generic(
            seen,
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

    override fun serialize(
        encoder: Encoder,
        value: RewardPointsHistoryDetailsContentViewState.ContentView.Generic
    ) {
        // Encoding mirrors decoding by opening the structure with the same descriptor, so element
        // indices line up on both sides.
        val enc: CompositeEncoder = encoder.beginStructure(descriptor)
        // Which elements get written, and how, is decided inside Generic's write$Self, which
        // receives the value, the open encoder and this descriptor.
        RewardPointsHistoryDetailsContentViewState.ContentView.Generic.`write$Self`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    /**
     * The empty array reports that this serializer takes no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
