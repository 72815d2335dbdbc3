/*
 * Converts SwiftlyChallengeCardViewState.Content.NonActivated to and from kotlinx.serialization's
 * structured form, using a single object as the serializer. The descriptor fixes ten named
 * elements at indices 0–9, and childSerializers supplies one serializer for each index in the same
 * order. deserialize takes elements in whatever order the decoder reports them, records each index
 * it sees as a bit in a mask, and passes the values and the mask to the class's constructor that
 * takes that mask. serialize opens a structure, lets the class's `write$Self` emit the fields, and
 * then closes the structure.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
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

@Deprecated("Generated serializer")
object SwiftlyChallengeCardViewStateContentNonActivatedSerializer : GeneratedSerializer<SwiftlyChallengeCardViewState.Content.NonActivated> {
    /**
     * The element order here is the index contract shared with childSerializers and the when
     * branches in deserialize, so reordering one without the others sends values to the wrong
     * fields. Only visibilityTrackerViewState is marked optional, which lets an input omit it; the
     * other nine are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Content.NonActivated", this, 10).apply {
        addElement("id", isOptional = false)
        addElement("imageUrl", isOptional = false)
        addElement("brandName", isOptional = false)
        addElement("challengeTitle", isOptional = false)
        addElement("challengeDescription", isOptional = false)
        addElement("onClick", isOptional = false)
        addElement("activateCta", isOptional = false)
        addElement("onCtaClick", isOptional = false)
        addElement("flag", isOptional = false)
        addElement("visibilityTrackerViewState", isOptional = true)
    }

    /**
     * Indices 5 and 7 are the two click handlers typed Function1<Any?, Unit>, so their serializers
     * come from the class's own `$childSerializers` array rather than a builtin. Flag and
     * visibility tracker are wrapped in nullable, so an explicit null is accepted for them.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val serializers = SwiftlyChallengeCardViewState.Content.NonActivated.`$childSerializers`
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[5],
            SwiftlyButtonViewState.serializer(),
            serializers[7],
            SwiftlyFlagViewState.serializer().nullable,
            SwiftlyVisibilityTrackerViewState.serializer().nullable
        )
    }

    /**
     * The casts at indices 5 and 7 treat the `$childSerializers` entries as serializers of
     * Function1<Any?, Unit>, and this annotation silences the unchecked warning they raise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Content.NonActivated {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = SwiftlyChallengeCardViewState.Content.NonActivated.`$childSerializers`
        // Each field starts as null and stays null if its index never arrives. The mask, not the
        // null, records whether a value was read, so a flag decoded as an explicit null still sets
        // its bit.
        var dataId: kotlin.String? = null
        var dataImageUrl: kotlin.String? = null
        var dataBrandName: kotlin.String? = null
        var dataChallengeTitle: kotlin.String? = null
        var dataChallengeDescription: kotlin.String? = null
        var dataOnClick: Function1<Any?, Unit>? = null
        var dataActivateCta: com.caltano.platform.ui.componentCore.SwiftlyButtonViewState? = null
        var dataOnCtaClick: Function1<Any?, Unit>? = null
        var dataFlag: com.caltano.platform.ui.componentCore.SwiftlyFlagViewState? = null
        var dataVisibilityTrackerViewState: com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState? = null
        // Bit n of bitMask0 is set when element n is decoded, and ten elements fit in one Int. For
        // example, an input with only id, imageUrl and onClick gives 0b100011, which is 35.
        var bitMask0: kotlin.Int = 0
        var loop: kotlin.Boolean = true
        while (loop) {
            // Indices may arrive in any order and may repeat. A repeat overwrites the stored
            // value, and serializable elements receive the previous value as their old value. Any
            // index other than 0–9 or DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { loop = false }
                0 -> {
                    dataId = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    dataImageUrl = composite.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    dataBrandName = composite.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    dataChallengeTitle = composite.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b1000
                }
                4 -> {
                    dataChallengeDescription = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0b10000
                }
                5 -> {
                    dataOnClick = composite.decodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<Function1<Any?, Unit>>, dataOnClick)
                    bitMask0 = bitMask0 or 0b100000
                }
                6 -> {
                    dataActivateCta = composite.decodeSerializableElement(descriptor, 6, SwiftlyButtonViewState.serializer(), dataActivateCta)
                    bitMask0 = bitMask0 or 0b1000000
                }
                7 -> {
                    dataOnCtaClick = composite.decodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<Function1<Any?, Unit>>, dataOnCtaClick)
                    bitMask0 = bitMask0 or 0b10000000
                }
                8 -> {
                    // The nullable decode call matches the nullable serializer listed at index 8,
                    // so a literal null is stored instead of failing.
                    dataFlag = composite.decodeNullableSerializableElement(descriptor, 8, SwiftlyFlagViewState.serializer(), dataFlag)
                    bitMask0 = bitMask0 or 0b100000000
                }
                9 -> {
                    dataVisibilityTrackerViewState = composite.decodeNullableSerializableElement(descriptor, 9, SwiftlyVisibilityTrackerViewState.serializer(), dataVisibilityTrackerViewState)
                    bitMask0 = bitMask0 or 0b1000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE ends the loop, and the value is built
        // after that.
        composite.endStructure(descriptor)
        // The bit mask tells the serialization constructor which fields were present
        return SwiftlyChallengeCardViewState.Content.NonActivated(bitMask0, dataId, dataImageUrl, dataBrandName,
                dataChallengeTitle, dataChallengeDescription, dataOnClick, dataActivateCta, dataOnCtaClick,
                dataFlag, dataVisibilityTrackerViewState, null)
    }

    /**
     * Writing is delegated to `write$Self`, which receives the same composite encoder and
     * descriptor; this method only opens and closes the structure around it.
     */
    override fun serialize(encoder: Encoder, `value`: SwiftlyChallengeCardViewState.Content.NonActivated) {
        val target: SwiftlyChallengeCardViewState.Content.NonActivated = `value`
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SwiftlyChallengeCardViewState.Content.NonActivated.`write$Self`(target, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * NonActivated has no type parameters, so there are no type-parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
