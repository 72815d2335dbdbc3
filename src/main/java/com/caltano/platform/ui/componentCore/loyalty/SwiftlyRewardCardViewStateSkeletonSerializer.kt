/*
 * Converts SwiftlyRewardCardViewState.Skeleton to and from kotlinx.serialization's structured
 * form. It has only two elements, id and buttonViewState, and both are marked optional.
 * deserialize tracks which of them arrived in a two-bit mask before building the Skeleton.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object SwiftlyRewardCardViewStateSkeletonSerializer : GeneratedSerializer<SwiftlyRewardCardViewState.Skeleton> {
    /**
     * Index 0 is id and index 1 is buttonViewState. Because both are optional, an input with
     * neither element is still accepted by this loop.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState.Skeleton", this, 2).apply {
        addElement("id", true)
        addElement("buttonViewState", true)
    }

    public override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(
            StringSerializer,
            SwiftlyButtonViewState.serializer(),
        )
    }

    /**
     * Reads elements until the decoder returns -1. The mask ends at 0, 1, 2 or 3, where 3 means
     * both were read. Empty input gives mask 0 with both values null, and any other index throws
     * UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): SwiftlyRewardCardViewState.Skeleton {
        // Bit n is set once element n has been read
        var mask: Int = 0
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        var reading: Boolean = true
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    mask = mask.or(1)
                }
                1 -> {
                    buttonViewState = input.decodeSerializableElement(descriptor, 1, SwiftlyButtonViewState.serializer(), buttonViewState)
                    mask = mask.or(2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask travels with the two values, so the constructor receives which elements were
        // present. The last argument is passed as null.
        return SwiftlyRewardCardViewState.Skeleton(mask, id, buttonViewState, null)
    }

    /**
     * Delegates field writing to the class's write$Self method between beginStructure and
     * endStructure.
     */
    public override fun serialize(encoder: Encoder, value: SwiftlyRewardCardViewState.Skeleton) {
        val output = encoder.beginStructure(descriptor)
        SwiftlyRewardCardViewState.Skeleton.`write$Self$ui_component_core_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
