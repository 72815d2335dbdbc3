/*
 * Converts SwiftlyVerticalListViewState.Previews to and from a kotlinx.serialization format as a
 * structure of five elements. The descriptor fixes the element names, order and optionality. Both
 * childSerializers and deserialize index by that same order and take property serializers from the
 * class's `$childSerializers` array. Decoding collects values in whatever order the input yields
 * and records which ones arrived; encoding hands field writing to the class's `write$Self`.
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
object SwiftlyVerticalListViewStatePreviewsSerializer : GeneratedSerializer<SwiftlyVerticalListViewState.Previews> {
    /**
     * Only previewViewStates is registered as required (false), so input may leave out id,
     * headline, isSkeleton and layoutStyle.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Previews", this, 5).also {
            it.addElement("id", true)
            it.addElement("headlineViewState", true)
            it.addElement("previewViewStates", false)
            it.addElement("isSkeleton", true)
            it.addElement("layoutStyle", true)
        }

    /**
     * Entries must line up with descriptor indices 0 to 4. The headline serializer is wrapped in
     * nullable because that property takes null, and indices 0 and 3 use built-in String and
     * Boolean serializers instead of the class array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyVerticalListViewState.Previews.`$childSerializers`
        return arrayOf(
            String.serializer(),
            childSerializers[1].nullable,
            childSerializers[2],
            Boolean.serializer(),
            childSerializers[4],
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Previews {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyVerticalListViewState.Previews.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var previewProductsViewState: List<*>? = null
        var isSkeleton: Boolean = false
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decodeDone: Boolean = true
        // One bit per element index (1 shl index). Input holding only id and previewViewStates
        // ends with 1 or 4 = 5, and this mask becomes the constructor's first argument.
        var seenItems: Int = 0
        while (decodeDone) {
            val index: Int = composite.decodeElementIndex(descriptor)
            // -1 means the input has no more elements and stops the loop; any other index outside
            // 0 to 4 throws UnknownFieldException.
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
                    // The child serializer is untyped, so the result is held as List<*> until the
                    // cast at construction.
                    previewProductsViewState = composite.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<*>, previewProductsViewState) as List<*>?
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
        composite.endStructure(descriptor)
        // Locals for absent elements still hold null or false here, so only the mask tells a
        // missing element apart from one that was decoded.
        return SwiftlyVerticalListViewState.Previews(
            seenItems,
            id as String?,
            headlineViewState,
            previewProductsViewState as List<SwiftlyHPreviewCardViewState>?,
            isSkeleton,
            layoutStyle,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Previews) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // `write$Self` writes the properties into the composite opened above, which must be closed
        // by endStructure afterwards.
        SwiftlyVerticalListViewState.Previews.`write$Self`(
            value,
            composite,
            descriptor
        )
        composite.endStructure(descriptor)
    }

    /**
     * Empty because Previews has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
