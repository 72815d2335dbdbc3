/*
 * Serializes SwiftlyVerticalListViewState.Rewards as a structure with five elements: id,
 * headlineViewState, rewardsViewState, isSkeleton and layoutStyle. Deserialization loops on
 * decodeElementIndex until the format signals the end, and it stores each value under its
 * descriptor index. A bit mask of seen indices goes to the constructor together with the values.
 * Serialization opens a structure, has the class's `write$Self` emit the fields and closes it
 * again.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated(
    message = "Generated serializer, not for direct use",
)
@OptIn(InternalSerializationApi::class)
object SwiftlyVerticalListViewStateRewardsSerializer : GeneratedSerializer<SwiftlyVerticalListViewState.Rewards> {
    /**
     * Serial name, element names and count here must match what `write$Self` and the decode loop
     * use; rewardsViewState is the one required element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Rewards", this, 5).also {
            it.addElement("id", true)
            it.addElement("headlineViewState", true)
            it.addElement("rewardsViewState", false)
            it.addElement("isSkeleton", true)
            it.addElement("layoutStyle", true)
        }

    /**
     * The headline serializer is made nullable to accept an explicit null. Entries 0 and 3 come
     * from the String and Boolean built-ins.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyVerticalListViewState.Rewards.`$childSerializers`
        return arrayOf(
            String.serializer(),
            childSerializers[1].nullable,
            childSerializers[2],
            Boolean.serializer(),
            childSerializers[4],
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Rewards {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyVerticalListViewState.Rewards.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var rewardsViewState: List<*>? = null
        var isSkeleton: Boolean = false
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decodeDone: Boolean = true
        // For example, input with rewardsViewState and isSkeleton sets bits 4 and 8, giving 12;
        // id, headline and layoutStyle stay unset.
        var seenItems: Int = 0
        while (decodeDone) {
            val index: Int = composite.decodeElementIndex(descriptor)
            // -1 clears the loop flag. Indices beyond 4 throw UnknownFieldException instead of
            // being skipped.
            when (index) {
                -1 -> decodeDone = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seenItems = seenItems or 1
                }

                1 -> {
                    headlineViewState = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1] as KSerializer<*>,
                        headlineViewState
                    ) as SwiftlyHeadlineViewState?
                    seenItems = seenItems or 2
                }

                2 -> {
                    // Decoded with the class's own list serializer at index 2, then stored untyped
                    // until construction.
                    rewardsViewState = composite.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<*>, rewardsViewState) as List<*>?
                    seenItems = seenItems or 4
                }

                3 -> {
                    isSkeleton = composite.decodeBooleanElement(descriptor, 3)
                    seenItems = seenItems or 8
                }

                4 -> {
                    layoutStyle = composite.decodeSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<*>, layoutStyle) as SwiftlyVerticalListLayoutStyle?
                    seenItems = seenItems or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after -1 has been read, before the object is built.
        composite.endStructure(descriptor)
        // id is passed as String? because it stays null when absent; the mask records whether it
        // was read.
        return SwiftlyVerticalListViewState.Rewards(
            seenItems,
            id as String?,
            headlineViewState,
            rewardsViewState as List<SwiftlyRewardProductViewState>?,
            isSkeleton,
            layoutStyle,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Rewards) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Field writing is left to the class, so this object adds only the structure bracket
        // around it.
        SwiftlyVerticalListViewState.Rewards.`write$Self`(
            value,
            composite,
            descriptor
        )
        composite.endStructure(descriptor)
    }

    /**
     * Rewards is not generic, so this array stays empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
