/*
 * Converts SwiftlyChallengeCardViewState.Content.Activating to and from any kotlinx.serialization
 * format as a structure of nine named elements. The descriptor fixes each element's name, index
 * and optionality. childSerializers lists the serializer for each index in that same order.
 * deserialize reads elements in whatever order the decoder yields them, records each one in a bit
 * mask and passes the mask with the values to the class constructor. serialize opens a structure,
 * lets the class's own write method emit the elements, then closes it.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.`SwiftlyButtonViewState$$serializer`
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.`SwiftlyFlagViewState$$serializer`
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
 * Stateless singleton serializer for Activating; any use of it triggers the deprecation warning at
 * the call site.
 */
@Deprecated("This class and functionality is going away, use Component composers instead.")
object `SwiftlyChallengeCardViewState$Content$Activating$$serializer` :
    GeneratedSerializer<SwiftlyChallengeCardViewState.Content.Activating> {
    /**
     * Indices follow the addElement order below, from 0 for id to 8 for
     * visibilityTrackerViewState. The branches and bit values in deserialize depend on that order,
     * so inserting or reordering an element shifts every later index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Content.Activating",
            this,
            9,
        ).apply {
            addElement("id", false)
            addElement("imageUrl", false)
            addElement("brandName", false)
            addElement("challengeTitle", false)
            addElement("challengeDescription", false)
            addElement("onClick", false)
            addElement("activateCta", false)
            addElement("flag", false)
            // Only this element is marked optional; the other eight are added with false.
            addElement("visibilityTrackerViewState", true)
        }

    /**
     * Entries must line up with the descriptor indices. onClick uses the serializer the class
     * holds at index 5, the same one deserialize casts and uses. The two nullable entries match
     * the elements read with the nullable decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, // id
        StringSerializer, // imageUrl
        StringSerializer, // brandName
        StringSerializer, // challengeTitle
        StringSerializer, // challengeDescription
        SwiftlyChallengeCardViewState.Content.Activating.`$childSerializers`[5], // onClick
        `SwiftlyButtonViewState$$serializer`, // activateCta
        `SwiftlyFlagViewState$$serializer`.nullable, // flag
        `SwiftlyVisibilityTrackerViewState$$serializer`.nullable, // visibilityTrackerViewState
    )

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Content.Activating {
        val pluginGeneratedSerialDescriptor = descriptor
        val compositeInput: CompositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        val serializers = SwiftlyChallengeCardViewState.Content.Activating.`$childSerializers`
        var decoding = true
        // Bit n is set once element n has been read
        var seenFlags = 0
        // Every local starts as null and stays null for an element the input never supplies, so
        // the mask, not the null, shows whether an element was read.
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var flag: SwiftlyFlagViewState? = null
        var id: String? = null
        var imageUrl: String? = null
        var brandName: String? = null
        var challengeTitle: String? = null
        var challengeDescription: String? = null
        var onClick: Function1<*, *>? = null
        var activateCta: SwiftlyButtonViewState? = null
        while (decoding) {
            // The decoder returns the next element index, or -1 once the structure is exhausted.
            // Any other index outside 0 to 8 throws UnknownFieldException. An index repeated in
            // the input is read again, which overwrites the earlier value while its bit stays set.
            val i = compositeInput.decodeElementIndex(pluginGeneratedSerialDescriptor)
            when (i) {
                -1 -> decoding = false
                0 -> {
                    id = compositeInput.decodeStringElement(pluginGeneratedSerialDescriptor, 0)
                    // For example, reading id, imageUrl and brandName gives 1 or 2 or 4 = 7. All
                    // eight required elements give 255, and adding visibilityTrackerViewState
                    // gives 511.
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
                    // The cast restores the element type that the shared array does not carry. The
                    // current onClick is passed as the previous value, which the decoder may use
                    // if the element appears twice.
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
                    activateCta = compositeInput.decodeSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        6,
                        `SwiftlyButtonViewState$$serializer`,
                        activateCta,
                    )
                    seenFlags = seenFlags or 64
                }

                7 -> {
                    // An explicit null in the input is read as null and still sets bit 128, which
                    // an absent flag does not.
                    flag = compositeInput.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        7,
                        `SwiftlyFlagViewState$$serializer`,
                        flag,
                    )
                    seenFlags = seenFlags or 128
                }

                8 -> {
                    visibilityTrackerViewState = compositeInput.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        8,
                        `SwiftlyVisibilityTrackerViewState$$serializer`,
                        visibilityTrackerViewState,
                    )
                    seenFlags = seenFlags or 256
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Reached only after the loop sees -1. An UnknownFieldException thrown above leaves the
        // structure unclosed.
        compositeInput.endStructure(pluginGeneratedSerialDescriptor)
        // After the mask, the arguments follow descriptor order, so the constructor receives both
        // which of the nine elements arrived and their values.
        return SwiftlyChallengeCardViewState.Content.Activating(
            seenFlags,
            id,
            imageUrl,
            brandName,
            challengeTitle,
            challengeDescription,
            onClick,
            activateCta,
            flag,
            visibilityTrackerViewState,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCardViewState.Content.Activating) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The per-element writes happen in the class's own write method, which gets the opened
        // output and the same descriptor; this method only brackets it with beginStructure and
        // endStructure.
        SwiftlyChallengeCardViewState.Content.Activating.`write$Self$ui_component_core_release`(
            value,
            output,
            serialDesc,
        )

        output.endStructure(serialDesc)
    }

    /**
     * The class takes no type arguments, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
