/*
 * Converts SwiftlyChallengeCardViewState.Content.Disabled to and from kotlinx.serialization's
 * structured form as nine named elements in a fixed index order. The companion holds one shared
 * instance and the descriptor that names the elements. childSerializers lists each index's
 * serializer in that same order. deserialize takes elements in whatever order the decoder reports
 * them, records each arrival as a bit in a mask, and hands the mask and the values to the Disabled
 * constructor. serialize opens a structure, lets the Disabled class write its own elements, then
 * closes the structure.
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
 * Implements GeneratedSerializer, so the framework can ask it for child and type-parameter
 * serializers as well as for encoding and decoding.
 */
@Deprecated("Inner generated class, please use original serializer")
class `SwiftlyChallengeCardViewState$Content$Disabled$$serializer` : GeneratedSerializer<SwiftlyChallengeCardViewState.Content.Disabled> {
    companion object {
        /**
         * INSTANCE must be set before descriptor below, because the descriptor's constructor
         * receives it. Companion properties initialize in declaration order, so swapping the two
         * would pass null.
         */
        @JvmField
        val INSTANCE: `SwiftlyChallengeCardViewState$Content$Disabled$$serializer` = `SwiftlyChallengeCardViewState$Content$Disabled$$serializer`()

        /**
         * The descriptor has nine elements. The indices used in childSerializers, in deserialize
         * and in the class's write method must all follow the order of these addElement calls.
         */
        private val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Content.Disabled", INSTANCE, 9).apply {
            addElement("id", false)
            addElement("imageUrl", false)
            addElement("brandName", false)
            addElement("challengeTitle", false)
            addElement("challengeDescription", false)
            addElement("onClick", false)
            addElement("activateCta", false)
            addElement("flag", false)
            // Passing true marks visibilityTrackerViewState as optional in the descriptor; the
            // eight elements above are marked required.
            addElement("visibilityTrackerViewState", true)
        }
    }

    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Disabled has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Index 5, onClick, reuses the serializer the Disabled class keeps for that function-typed
     * property. The flag and visibilityTrackerViewState serializers are wrapped with nullable, so
     * null values can be written and read for those two.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
            StringSerializer, StringSerializer, StringSerializer, SwiftlyChallengeCardViewState.Content.Disabled.`$childSerializers`[5],
            `SwiftlyButtonViewState$$serializer`.INSTANCE, `SwiftlyFlagViewState$$serializer`.INSTANCE.nullable,
            `SwiftlyVisibilityTrackerViewState$$serializer`.INSTANCE.nullable)

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Content.Disabled {
        val descriptor: SerialDescriptor = descriptor
        val decoder1: CompositeDecoder = decoder.beginStructure(descriptor)
        val typedSerialized: Array<KSerializer<*>> = SwiftlyChallengeCardViewState.Content.Disabled.`$childSerializers`
        // Going by the code, flag holds element 8, the visibility tracker state, and flag2 further
        // down holds element 7, the flag.
        var flag: SwiftlyVisibilityTrackerViewState? = null
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var function1: Function1<*, *>? = null
        var disabled: SwiftlyButtonViewState? = null
        var flag2: SwiftlyFlagViewState? = null
        // Acts as the loop switch: it stays 1 while elements remain and becomes 0 once the decoder
        // returns -1, which means the structure has no more elements.
        var decodeElementIndex: Int = 1
        // bit n is set once element n has been decoded
        var constructorMarker: Int = 0
        while (decodeElementIndex != 0) {
            // The decoder decides the order, so elements can arrive in any sequence. Any index
            // outside 0..8 stops decoding with UnknownFieldException.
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
                    // The current value of function1 is passed in as the old value, so if index 5
                    // appears twice, the serializer receives the earlier result.
                    function1 = decoder1.decodeSerializableElement(descriptor, 5, typedSerialized[5] as KSerializer<Function1<*, *>>, function1)
                    constructorMarker = constructorMarker or 32
                }
                6 -> {
                    disabled = decoder1.decodeSerializableElement(descriptor, 6, `SwiftlyButtonViewState$$serializer`.INSTANCE, disabled)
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
        // Worked mask: input with every element except visibilityTrackerViewState gives
        // 1+2+4+...+128 = 255, and input with all nine gives 511. The trailing null fills the
        // constructor's final marker parameter.
        return SwiftlyChallengeCardViewState.Content.Disabled(constructorMarker, string, string2, string3, string4, string5, function1, disabled, flag2, flag, null)
    }

    override fun serialize(encoder: Encoder, value: SwiftlyChallengeCardViewState.Content.Disabled) {
        val descriptor: SerialDescriptor = descriptor
        val encoder1: CompositeEncoder = encoder.beginStructure(descriptor)
        // Writing the elements is left to the class's own method, which receives the open
        // composite encoder and this descriptor. endStructure has to come after it to close the
        // structure.
        SwiftlyChallengeCardViewState.Content.Disabled.`write$Self$ui_component_core_release`(value, encoder1, descriptor)
        encoder1.endStructure(descriptor)
    }
}
