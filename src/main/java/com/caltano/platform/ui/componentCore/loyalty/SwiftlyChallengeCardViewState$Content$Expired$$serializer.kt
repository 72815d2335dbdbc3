/*
 * Converts SwiftlyChallengeCardViewState.Content.Expired to and from kotlinx.serialization's
 * structured form, using the same nine-element layout as the Disabled serializer. A companion-held
 * descriptor names the elements, and childSerializers supplies one serializer per index in
 * matching order. deserialize collects elements in decoder order, keeps a bitmask of which indices
 * arrived, and passes that mask and the values to the Expired constructor. serialize delegates
 * element writing to the Expired class inside a begin and end structure pair.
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
 * Serves as the GeneratedSerializer for Content.Expired, exposing its descriptor, child
 * serializers and encode and decode logic.
 */
@Deprecated("Inner generated class, please use original serializer")
class `SwiftlyChallengeCardViewState$Content$Expired$$serializer` : GeneratedSerializer<SwiftlyChallengeCardViewState.Content.Expired> {
    companion object {
        /**
         * Must come before descriptor, since the descriptor's initializer hands INSTANCE to
         * PluginGeneratedSerialDescriptor. Reordering would pass a null instance.
         */
        @JvmField
        val INSTANCE: `SwiftlyChallengeCardViewState$Content$Expired$$serializer` = `SwiftlyChallengeCardViewState$Content$Expired$$serializer`()

        /**
         * There are nine elements, and their order here defines the indices 0..8 that every other
         * method in this class relies on.
         */
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Content.Expired", INSTANCE, 9).apply {
            addElement("id", false)
            addElement("imageUrl", false)
            addElement("brandName", false)
            addElement("challengeTitle", false)
            addElement("challengeDescription", false)
            addElement("onClick", false)
            addElement("activateCta", false)
            addElement("flag", false)
            // visibilityTrackerViewState is the single optional element (true); every element
            // above is marked required (false).
            addElement("visibilityTrackerViewState", true)
        }
    }

    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Expired takes no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * onClick at index 5 uses the serializer held in Expired's own $childSerializers. flag and
     * visibilityTrackerViewState are made nullable, so null is accepted for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, SwiftlyChallengeCardViewState.Content.Expired.`$childSerializers`[5],
            `SwiftlyButtonViewState$$serializer`.INSTANCE, `SwiftlyFlagViewState$$serializer`.INSTANCE.nullable,
            `SwiftlyVisibilityTrackerViewState$$serializer`.INSTANCE.nullable)

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Content.Expired {
        val descriptor: SerialDescriptor = descriptor
        val decoder1: CompositeDecoder = decoder.beginStructure(descriptor)
        val typedSerialized: Array<KSerializer<*>> = SwiftlyChallengeCardViewState.Content.Expired.`$childSerializers`
        // This local named flag receives element 8, the visibility tracker state. flag2 below
        // receives element 7, and tertiary receives element 6, activateCta.
        var flag: SwiftlyVisibilityTrackerViewState? = null
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var function1: Function1<*, *>? = null
        var tertiary: SwiftlyButtonViewState? = null
        var flag2: SwiftlyFlagViewState? = null
        // Keeps the loop running until decodeElementIndex returns -1, at which point this drops to
        // 0.
        var decodeElementIndex: Int = 1
        // bit n is set once element n has been decoded
        var constructorMarker: Int = 0
        while (decodeElementIndex != 0) {
            // Elements may come in any order chosen by the decoder. An unexpected index throws
            // UnknownFieldException, and the remaining elements are not read.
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
                    // The cast gives the untyped $childSerializers entry the Function1 type
                    // expected here. The earlier function1 is passed as the old value if index 5
                    // repeats.
                    function1 = decoder1.decodeSerializableElement(descriptor, 5, typedSerialized[5] as KSerializer<Function1<*, *>>, function1)
                    constructorMarker = constructorMarker or 32
                }
                6 -> {
                    tertiary = decoder1.decodeSerializableElement(descriptor, 6, `SwiftlyButtonViewState$$serializer`.INSTANCE, tertiary)
                    constructorMarker = constructorMarker or 64
                }
                7 -> {
                    flag2 = decoder1.decodeNullableSerializableElement(descriptor, 7, `SwiftlyFlagViewState$$serializer`.INSTANCE, flag2)
                    constructorMarker = constructorMarker or 128
                }
                8 -> {
                    flag = decoder1.decodeNullableSerializableElement(descriptor, 8, `SwiftlyVisibilityTrackerViewState$$serializer`.INSTANCE, flag)
                    constructorMarker = constructorMarker or 256
                }
                else -> throw UnknownFieldException(i)
            }
        }
        decoder1.endStructure(descriptor)
        // Worked mask: if only id and onClick arrived, the mask would be 1 + 32 = 33. A complete
        // input yields 511. The final null goes to the constructor's marker parameter.
        return SwiftlyChallengeCardViewState.Content.Expired(constructorMarker, string, string2, string3, string4, string5, function1, tertiary, flag2, flag, null)
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCardViewState.Content.Expired) {
        val descriptor: SerialDescriptor = descriptor
        val encoder1: CompositeEncoder = encoder.beginStructure(descriptor)
        // The Expired class writes its own elements through encoder1 and this descriptor. Closing
        // the structure afterwards completes the encoding.
        SwiftlyChallengeCardViewState.Content.Expired.`write$Self$ui_component_core_release`(value, encoder1, descriptor)
        encoder1.endStructure(descriptor)
    }
}
