/*
 * Converts the expired-points entry of the reward points history details screen to and from a
 * kotlinx.serialization structure with ten named elements. The descriptor fixes each element's
 * name, position and optionality. childSerializers gives one serializer per position, and
 * deserialize and serialize both work by those positions, so all three must keep the same order.
 * Decoding collects elements in whatever order the format yields them, checks the required ones,
 * then picks the constructor call that fits which optional values arrived.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Code that references this object must opt in to both the internal and the experimental
 * serialization APIs, since GeneratedSerializer and PluginGeneratedSerialDescriptor come from
 * kotlinx.serialization.internal.
 */
@Deprecated("")
@InternalSerializationApi
@ExperimentalSerializationApi
object ExpiredPointsSerializer :
    GeneratedSerializer<RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints> {
    /**
     * Built once with serial name "ExpiredPoints". The count 10 must equal the number of
     * addElement calls below. Each call's position becomes the index that deserialize switches on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ExpiredPoints",
        this@ExpiredPointsSerializer,
        10
    ).apply {
        // Only "id" and "icon" are marked optional. A missing required element is not reported by
        // the decoder here; it is checked after the structure ends and fails with a SerializationException.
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
     * Entry i is the serializer for descriptor element i. Only index 4 is wrapped in nullable,
     * matching the nullable decode used for earnedDateTextViewState.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        SemanticIcon.serializer(),
        SwiftlyTextViewState.serializer(),
        SwiftlyTextViewState.serializer(),
        SwiftlyTextViewState.serializer().nullable,
        SwiftlyTextViewState.serializer(),
        SwiftlyTextViewState.serializer(),
        SwiftlySectionViewState.serializer(),
        SwiftlyHeadlineViewState.serializer(),
        SwiftlySectionViewState.serializer()
    )

    /**
     * Each element's value is kept in a nullable local, so an element that never appears in the
     * input can be detected after the loop.
     */
    override fun deserialize(decoder: Decoder): RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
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
        var continueDecoding = true
        while (continueDecoding) {
            // decodeElementIndex gives the position of the next element found in the input, or -1
            // (CompositeDecoder.DECODE_DONE) once the structure has no more. Any index past 9 ends
            // in UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                // id is a plain string, so it is read directly without a child serializer.
                0 -> id = compositeDecoder.decodeStringElement(descriptor, 0)
                // The value decoded so far is passed as the previous value, so if a key repeats,
                // the later decode receives the earlier result. The same holds for every element
                // below.
                1 -> icon = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    1,
                    SemanticIcon.serializer(),
                    icon
                )
                2 -> balanceChangeTextViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    2,
                    SwiftlyTextViewState.serializer(),
                    balanceChangeTextViewState
                )
                3 -> titleTextViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    3,
                    SwiftlyTextViewState.serializer(),
                    titleTextViewState
                )
                // This is the one element decoded as nullable. An explicit null in the input and
                // an absent element both leave this local null.
                4 -> earnedDateTextViewState =
                    compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        SwiftlyTextViewState.serializer(),
                        earnedDateTextViewState
                    )
                5 -> expiringTextViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    5,
                    SwiftlyTextViewState.serializer(),
                    expiringTextViewState
                )
                6 -> expiringDateTextViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    6,
                    SwiftlyTextViewState.serializer(),
                    expiringDateTextViewState
                )
                7 -> balanceViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    7,
                    SwiftlySectionViewState.serializer(),
                    balanceViewState
                )
                8 -> reasonHeadlineViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    8,
                    SwiftlyHeadlineViewState.serializer(),
                    reasonHeadlineViewState
                )
                9 -> reasonSectionViewState = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    9,
                    SwiftlySectionViewState.serializer(),
                    reasonSectionViewState
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before any check, so the decoder finishes reading it even when a
        // required field is missing.
        compositeDecoder.endStructure(descriptor)
        // The seven required view states are checked in this order, so only the first missing one
        // is reported. For example, input lacking both titleTextViewState and balanceViewState
        // fails naming titleTextViewState. earnedDateTextViewState is not checked and is passed on
        // as decoded.
        if (balanceChangeTextViewState == null) missingField("balanceChangeTextViewState")
        if (titleTextViewState == null) missingField("titleTextViewState")
        if (expiringTextViewState == null) missingField("expiringTextViewState")
        if (expiringDateTextViewState == null) missingField("expiringDateTextViewState")
        if (balanceViewState == null) missingField("balanceViewState")
        if (reasonHeadlineViewState == null) missingField("reasonHeadlineViewState")
        if (reasonSectionViewState == null) missingField("reasonSectionViewState")
        // "id" and "icon" are optional elements: when absent they keep the class defaults
        return when {
            // The four branches cover each combination of id and icon being present. An argument
            // is left out whenever its local is null, so the constructor default applies instead
            // of a null. The !! operators cannot fail here, because missingField has already
            // thrown for any null among them.
            id != null && icon != null -> RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints(
                id = id,
                icon = icon,
                balanceChangeTextViewState = balanceChangeTextViewState!!,
                titleTextViewState = titleTextViewState!!,
                earnedDateTextViewState = earnedDateTextViewState,
                expiringTextViewState = expiringTextViewState!!,
                expiringDateTextViewState = expiringDateTextViewState!!,
                balanceViewState = balanceViewState!!,
                reasonHeadlineViewState = reasonHeadlineViewState!!,
                reasonSectionViewState = reasonSectionViewState!!
            )
            // Example: input with "id":"a1" and no icon lands here, so icon takes the constructor
            // default.
            id != null -> RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints(
                id = id,
                balanceChangeTextViewState = balanceChangeTextViewState!!,
                titleTextViewState = titleTextViewState!!,
                earnedDateTextViewState = earnedDateTextViewState,
                expiringTextViewState = expiringTextViewState!!,
                expiringDateTextViewState = expiringDateTextViewState!!,
                balanceViewState = balanceViewState!!,
                reasonHeadlineViewState = reasonHeadlineViewState!!,
                reasonSectionViewState = reasonSectionViewState!!
            )
            // With an icon but no id, id takes its constructor default.
            icon != null -> RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints(
                icon = icon,
                balanceChangeTextViewState = balanceChangeTextViewState!!,
                titleTextViewState = titleTextViewState!!,
                earnedDateTextViewState = earnedDateTextViewState,
                expiringTextViewState = expiringTextViewState!!,
                expiringDateTextViewState = expiringDateTextViewState!!,
                balanceViewState = balanceViewState!!,
                reasonHeadlineViewState = reasonHeadlineViewState!!,
                reasonSectionViewState = reasonSectionViewState!!
            )
            else -> RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints(
                balanceChangeTextViewState = balanceChangeTextViewState!!,
                titleTextViewState = titleTextViewState!!,
                earnedDateTextViewState = earnedDateTextViewState,
                expiringTextViewState = expiringTextViewState!!,
                expiringDateTextViewState = expiringDateTextViewState!!,
                balanceViewState = balanceViewState!!,
                reasonHeadlineViewState = reasonHeadlineViewState!!,
                reasonSectionViewState = reasonSectionViewState!!
            )
        }
    }

    /**
     * Opens the structure, lets the class write its own elements into it, then closes it. The
     * write function is given this object's descriptor, so the element indices it writes match the
     * ones deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        RewardPointsHistoryDetailsContentViewState.ContentView.ExpiredPoints.`write$Self$presentation_loyalty_release`(
            value,
            compositeEncoder,
            descriptor
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The Nothing return type tells the compiler this call never returns. The message includes the
     * descriptor's serial name, for example "Field 'titleTextViewState' is required for type with
     * serial name 'ExpiredPoints', but it was missing".
     */
    private fun missingField(name: String): Nothing = throw SerializationException(
        "Field '$name' is required for type with serial name '${descriptor.serialName}', but it was missing"
    )
}
