/*
 * Converts SwiftlyChallengeCardViewState.Content.Error to and from kotlinx.serialization's
 * structured form as ten named elements. The companion's descriptor fixes each element's name and
 * index, and childSerializers and deserialize follow the same indices. Decoding loops over
 * whatever element indices the decoder returns, stores each value in its own local, and sets one
 * mask bit per index before calling the Error constructor with the mask and all values. Encoding
 * brackets the class's own write method between beginStructure and endStructure.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.`SwiftlyButtonViewState$$serializer`
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.`SwiftlyFlagViewState$$serializer`
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.`SwiftlyVisibilityTrackerViewState$$serializer`

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
 * A GeneratedSerializer for Content.Error; the framework reaches it through INSTANCE and queries
 * its descriptor and child serializers.
 */
@Deprecated("Inner generated class, please use original serializer")
class `SwiftlyChallengeCardViewState$Content$Error$$serializer` : GeneratedSerializer<SwiftlyChallengeCardViewState.Content.Error> {
    companion object {
        /**
         * Declared ahead of descriptor on purpose: the descriptor initializer passes INSTANCE, and
         * companion fields initialize top to bottom.
         */
        @JvmField
        val INSTANCE: `SwiftlyChallengeCardViewState$Content$Error$$serializer` = `SwiftlyChallengeCardViewState$Content$Error$$serializer`()

        /**
         * Unlike the Disabled and Expired serializers, Error adds onCtaClick at index 7, which
         * moves flag to 8 and visibilityTrackerViewState to 9. That gives ten elements in all.
         */
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Content.Error", INSTANCE, 10).apply {
            addElement("id", false)
            addElement("imageUrl", false)
            addElement("brandName", false)
            addElement("challengeTitle", false)
            addElement("challengeDescription", false)
            addElement("onClick", false)
            addElement("activateCta", false)
            addElement("onCtaClick", false)
            addElement("flag", false)
            // Only this last element is marked optional (true); the other nine are marked
            // required.
            addElement("visibilityTrackerViewState", true)
        }
    }

    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Both function-typed elements, onClick at index 5 and onCtaClick at index 7, take their
     * serializers from Error's own $childSerializers array. The last two are nullable wrappers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, SwiftlyChallengeCardViewState.Content.Error.`$childSerializers`[5],
            `SwiftlyButtonViewState$$serializer`.INSTANCE, SwiftlyChallengeCardViewState.Content.Error.`$childSerializers`[7],
            `SwiftlyFlagViewState$$serializer`.INSTANCE.nullable, `SwiftlyVisibilityTrackerViewState$$serializer`.INSTANCE.nullable)

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Content.Error {
        val descriptor: SerialDescriptor = descriptor
        val decoder1: CompositeDecoder = decoder.beginStructure(descriptor)
        val typedSerialized: Array<KSerializer<*>> = SwiftlyChallengeCardViewState.Content.Error.`$childSerializers`
        // By the indices used below, flag receives element 8 (the flag) and flag2 receives element
        // 9 (the visibility tracker state). tertiary receives element 6, activateCta.
        var flag: SwiftlyFlagViewState? = null
        var flag2: SwiftlyVisibilityTrackerViewState? = null
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var function1: Function1<*, *>? = null
        var tertiary: SwiftlyButtonViewState? = null
        var function12: Function1<*, *>? = null
        // The loop runs while this is nonzero; the decoder's -1 sets it to 0.
        var decodeElementIndex: Int = 1
        // bit n is set once element n has been decoded
        var constructorMarker: Int = 0
        while (decodeElementIndex != 0) {
            // Indices come back in whatever order the decoder chooses. Anything other than -1 or
            // 0..9 raises UnknownFieldException.
            var i: Int = decoder1.decodeElementIndex(descriptor)
            when (i) {
                -1 -> decodeElementIndex = 0
                0 -> {
                    string = decoder1.decodeStringElement(descriptor, 0)
                    constructorMarker = constructorMarker or 1
                }
                1 -> {
                    string2 = decoder1.decodeStringElement(descriptor, 1)
                    constructorMarker = constructorMarker or 2
                }
                2 -> {
                    string3 = decoder1.decodeStringElement(descriptor, 2)
                    constructorMarker = constructorMarker or 4
                }
                3 -> {
                    string4 = decoder1.decodeStringElement(descriptor, 3)
                    constructorMarker = constructorMarker or 8
                }
                4 -> {
                    string5 = decoder1.decodeStringElement(descriptor, 4)
                    constructorMarker = constructorMarker or 16
                }
                5 -> {
                    function1 = decoder1.decodeSerializableElement(descriptor, 5, typedSerialized[5] as KSerializer<Function1<*, *>>, function1)
                    constructorMarker = constructorMarker or 32
                }
                6 -> {
                    tertiary = decoder1.decodeSerializableElement(descriptor, 6, `SwiftlyButtonViewState$$serializer`.INSTANCE, tertiary)
                    constructorMarker = constructorMarker or 64
                }
                7 -> {
                    // onCtaClick is decoded with the serializer at typedSerialized[7], cast to a
                    // Function1 serializer. The previous function12 is passed in case index 7
                    // repeats.
                    function12 = decoder1.decodeSerializableElement(descriptor, 7, typedSerialized[7] as KSerializer<Function1<*, *>>, function12)
                    constructorMarker = constructorMarker or 128
                }
                8 -> {
                    flag = decoder1.decodeNullableSerializableElement(descriptor, 8, `SwiftlyFlagViewState$$serializer`.INSTANCE, flag)
                    constructorMarker = constructorMarker or 256
                }
                9 -> {
                    flag2 = decoder1.decodeNullableSerializableElement(descriptor, 9, `SwiftlyVisibilityTrackerViewState$$serializer`.INSTANCE, flag2)
                    constructorMarker = constructorMarker or 512
                }
                else -> throw UnknownFieldException(i)
            }
        }
        decoder1.endStructure(descriptor)
        // Worked mask: all ten elements present gives 1023; without visibilityTrackerViewState it
        // is 511, with bit 512 clear. The values follow the mask in descriptor order, with a null
        // marker at the end.
        return SwiftlyChallengeCardViewState.Content.Error(constructorMarker, string, string2, string3, string4, string5, function1, tertiary, function12, flag, flag2, null)
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCardViewState.Content.Error) {
        val descriptor: SerialDescriptor = descriptor
        val encoder1: CompositeEncoder = encoder.beginStructure(descriptor)
        // The Error class writes its own elements into encoder1. The structure must stay open
        // until this returns, which is why endStructure comes last.
        SwiftlyChallengeCardViewState.Content.Error.`write$Self$ui_component_core_release`(value, encoder1, descriptor)
        encoder1.endStructure(descriptor)
    }
}
