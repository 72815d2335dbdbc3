/*
 * Converts SwiftlyChallengeCardViewState.Skeleton to and from kotlinx.serialization's structured
 * form through three elements: id, image and activateCta at indices 0–2. Reading loops over the
 * indices the decoder reports, stores each value, sets its bit in a mask, and passes the mask and
 * values to the Skeleton constructor. Writing opens a structure and lets `write$Self` emit the
 * fields.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("Generated serializer")
object SwiftlyChallengeCardViewStateSkeletonSerializer : GeneratedSerializer<SwiftlyChallengeCardViewState.Skeleton> {
    /**
     * All three elements are marked optional, so an input with none of them decodes with mask 0
     * and passes null for each value to the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState.Skeleton", this, 3).apply {
        addElement("id", isOptional = true)
        addElement("image", isOptional = true)
        addElement("activateCta", isOptional = true)
    }

    /**
     * The order must match the descriptor's indices. None of these serializers is wrapped in
     * nullable, unlike the flag and tracker serializers in the NonActivated serializer.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            SwiftlyImageViewState.serializer(),
            SwiftlyButtonViewState.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyChallengeCardViewState.Skeleton {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var dataId: kotlin.String? = null
        var dataImage: com.caltano.platform.ui.componentCore.SwiftlyImageViewState? = null
        var dataActivateCta: com.caltano.platform.ui.componentCore.SwiftlyButtonViewState? = null
        // Bit n records that element n was read. For example, an input holding only image gives
        // bitMask0 = 0b10, which is 2, while id and activateCta stay null.
        var bitMask0: kotlin.Int = 0
        var loop: kotlin.Boolean = true
        while (loop) {
            // A repeated index overwrites the stored value, and any index other than 0–2 or
            // DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> { loop = false }
                0 -> {
                    dataId = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    dataImage = composite.decodeSerializableElement(descriptor, 1, SwiftlyImageViewState.serializer(), dataImage)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    dataActivateCta = composite.decodeSerializableElement(descriptor, 2, SwiftlyButtonViewState.serializer(), dataActivateCta)
                    bitMask0 = bitMask0 or 0b100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The bit mask tells the serialization constructor which fields were present
        return SwiftlyChallengeCardViewState.Skeleton(bitMask0, dataId, dataImage, dataActivateCta, null)
    }

    /**
     * Field output is left to `write$Self` between beginStructure and endStructure on the same
     * descriptor.
     */
    override fun serialize(encoder: Encoder, `value`: SwiftlyChallengeCardViewState.Skeleton) {
        val target: SwiftlyChallengeCardViewState.Skeleton = `value`
        val descriptor: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SwiftlyChallengeCardViewState.Skeleton.`write$Self`(target, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * Skeleton has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
