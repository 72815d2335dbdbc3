/*
 * Converts SwiftlyChallengeCardViewState.Content.Active to and from kotlinx.serialization formats
 * as a structure of eleven named elements. It shares the first six elements and the trailing flag
 * and visibility tracker with the other challenge card contents, and adds a progress bar, a status
 * tag text and a divider in between. The descriptor and childSerializers agree index by index.
 * deserialize collects elements in any order into locals and a presence mask and hands both to the
 * constructor. serialize delegates the element writes to the class between opening and closing the
 * structure.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.`SwiftlyDividerViewState$$serializer`
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.`SwiftlyFlagViewState$$serializer`
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState
import com.caltano.platform.ui.componentCore.`SwiftlyProgressBarViewState$$serializer`
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.`SwiftlyVisibilityTrackerViewState$$serializer`
import kotlin.jvm.functions.Function1
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Stateless singleton serializer for Active, flagged deprecated like the others in this package.
 */
@Deprecated("This class and functionality is going away, use Component composers instead.")
object `SwiftlyChallengeCardViewState$Content$Active$$serializer` :
    GeneratedSerializer<SwiftlyChallengeCardViewState.Content.Active> {
    /**
     * Element indices run from 0 for id to 10 for visibilityTrackerViewState, in addElement order.
     * The when branches and the powers of two in deserialize are tied to these positions, so any
     * reorder must change all three places together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Content.Active",
            this,
            11,
        ).apply {
            addElement("id", false)
            addElement("imageUrl", false)
            addElement("brandName", false)
            addElement("challengeTitle", false)
            addElement("challengeDescription", false)
            addElement("onClick", false)
            addElement("progress", false)
            addElement("statusTagText", false)
            addElement("divider", false)
            addElement("flag", false)
            // The only element added as optional; the ten before it are required.
            addElement("visibilityTrackerViewState", true)
        }

    /**
     * The array order must match the descriptor. onClick comes from the class's own serializer
     * array at index 5. progress, divider and statusTagText are plain non-null entries, while flag
     * and visibilityTrackerViewState are wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, // id
        StringSerializer, // imageUrl
        StringSerializer, // brandName
        StringSerializer, // challengeTitle
        StringSerializer, // challengeDescription
        SwiftlyChallengeCardViewState.Content.Active.`$childSerializers`[5], // onClick
        `SwiftlyProgressBarViewState$$serializer`, // progress
        StringSerializer, // statusTagText
        `SwiftlyDividerViewState$$serializer`, // divider
        `SwiftlyFlagViewState$$serializer`.nullable, // flag
        `SwiftlyVisibilityTrackerViewState$$serializer`.nullable, // visibilityTrackerViewState
    )

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Content.Active {
        val pluginGeneratedSerialDescriptor = descriptor
        val compositeInput: CompositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Only index 5 of this array is read below; the other elements use the serializers named
        // directly in their branches.
        val serializers = SwiftlyChallengeCardViewState.Content.Active.`$childSerializers`
        var decoding = true
        // Bit n is set once element n has been read
        var seenFlags = 0
        // All locals start as null. Only the mask records whether the input supplied an element,
        // which matters for flag and visibilityTrackerViewState, where a read null and a missing
        // value look the same here.
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var divider: SwiftlyDividerViewState? = null
        var flag: SwiftlyFlagViewState? = null
        var id: String? = null
        var imageUrl: String? = null
        var brandName: String? = null
        var challengeTitle: String? = null
        var challengeDescription: String? = null
        var onClick: Function1<*, *>? = null
        var progress: SwiftlyProgressBarViewState? = null
        var statusTagText: String? = null
        while (decoding) {
            // The decoder returns -1 when no elements remain, which ends the loop. Any index above
            // 10 or below -1 throws UnknownFieldException. A duplicated index is decoded again and
            // replaces the earlier value.
            val i = compositeInput.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (i) {
                -1 -> decoding = false
                0 -> {
                    id = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 0)
                    // For example, all ten required elements give 1023, and with
                    // visibilityTrackerViewState the mask is 2047. A structure missing only
                    // divider gives 1023 minus 256 = 767.
                    seenFlags = seenFlags or 1
                }

                1 -> {
                    imageUrl = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 1)
                    seenFlags = seenFlags or 2
                }

                2 -> {
                    brandName = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 2)
                    seenFlags = seenFlags or 4
                }

                3 -> {
                    challengeTitle = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 3)
                    seenFlags = seenFlags or 8
                }

                4 -> {
                    challengeDescription = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 4)
                    seenFlags = seenFlags or 16
                }

                5 -> {
                    // The unchecked cast gives the shared serializer its element type. The current
                    // onClick is passed as the previous value for a repeated element.
                    @Suppress("UNCHECKED_CAST")
                    onClick = compositeInput.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        5,
                        serializers[5] as KSerializer<Function1<*, *>>,
                        onClick,
                    )
                    seenFlags = seenFlags or 32
                }

                6 -> {
                    // Decoded with the progress bar view state serializer. Any progress read
                    // earlier in the same structure is passed as the previous value.
                    progress = compositeInput.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        6,
                        `SwiftlyProgressBarViewState$$serializer`,
                        progress,
                    )
                    seenFlags = seenFlags or 64
                }

                7 -> {
                    // Read as a plain string at index 7, even though it sits between two
                    // object-valued elements.
                    statusTagText = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 7)
                    seenFlags = seenFlags or 128
                }

                8 -> {
                    // divider uses the non-nullable decode call, unlike flag at index 9, matching
                    // the non-nullable divider entry in childSerializers.
                    divider = compositeInput.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        8,
                        `SwiftlyDividerViewState$$serializer`,
                        divider,
                    )
                    seenFlags = seenFlags or 256
                }

                9 -> {
                    // The nullable call accepts an explicit null, and bit 512 is still set in that
                    // case.
                    flag = compositeInput.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        9,
                        `SwiftlyFlagViewState$$serializer`,
                        flag,
                    )
                    seenFlags = seenFlags or 512
                }

                10 -> {
                    visibilityTrackerViewState = compositeInput.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        10,
                        `SwiftlyVisibilityTrackerViewState$$serializer`,
                        visibilityTrackerViewState,
                    )
                    seenFlags = seenFlags or 1024
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Runs only after the loop ends normally on -1, closing the structure opened above.
        compositeInput.endStructure(pluginGeneratedSerialDescriptor)
        // After the mask, the arguments follow descriptor order, so progress, statusTagText and
        // divider sit between onClick and flag.
        return SwiftlyChallengeCardViewState.Content.Active(
            seenFlags,
            id,
            imageUrl,
            brandName,
            challengeTitle,
            challengeDescription,
            onClick,
            progress,
            statusTagText,
            divider,
            flag,
            visibilityTrackerViewState,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCardViewState.Content.Active) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The class's write method emits each element into the opened output using the same
        // descriptor; this method only opens and closes the structure around it.
        SwiftlyChallengeCardViewState.Content.Active.`write$Self$ui_component_core_release`(
            value,
            output,
            serialDesc,
        )

        output.endStructure(serialDesc)
    }

    /**
     * No type arguments apply to Active, so the shared empty serializer array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
