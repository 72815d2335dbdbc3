/*
 * Serializes and deserializes SwiftlyVerticalListViewState.Selection as a five-element structure
 * whose third element is selectionViewStates. The descriptor's element order is shared by
 * childSerializers, the decode loop's index cases and the bits of seenItems. Decoding gathers
 * values into locals, then builds the object with the presence mask first. Encoding brackets the
 * class's `write$Self` between beginStructure and endStructure.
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
object SwiftlyVerticalListViewStateSelectionSerializer : GeneratedSerializer<SwiftlyVerticalListViewState.Selection> {
    /**
     * Five elements in fixed order. Element 2, selectionViewStates, is registered as required and
     * the rest as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Selection", this, 5).also {
            it.addElement("id", true)
            it.addElement("headlineViewState", true)
            it.addElement("selectionViewStates", false)
            it.addElement("isSkeleton", true)
            it.addElement("layoutStyle", true)
        }

    /**
     * Each entry serves the element at the same index. Index 1 is wrapped nullable, and indices 0
     * and 3 use the built-in String and Boolean serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyVerticalListViewState.Selection.`$childSerializers`
        return arrayOf(
            String.serializer(),
            childSerializers[1].nullable,
            childSerializers[2],
            Boolean.serializer(),
            childSerializers[4],
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Selection {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyVerticalListViewState.Selection.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var selectionViewStates: List<*>? = null
        var isSkeleton: Boolean = false
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decodeDone: Boolean = true
        // Bits 1, 2, 4, 8 and 16 stand for indices 0 to 4. Reading only selectionViewStates and
        // layoutStyle yields 4 or 16 = 20.
        var seenItems: Int = 0
        while (decodeDone) {
            val index: Int = composite.decodeElementIndex(descriptor)
            // -1 ends decoding; any index outside 0 to 4 throws UnknownFieldException.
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
                    // The list is decoded with the class's index-2 serializer, passing the current
                    // value as the previous one.
                    selectionViewStates = composite.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<*>, selectionViewStates) as List<*>?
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
        // Absent elements arrive here as null or false, and the mask tells the constructor which
        // values were actually decoded.
        return SwiftlyVerticalListViewState.Selection(
            seenItems,
            id as String?,
            headlineViewState,
            selectionViewStates as List<SwiftlySelectionProductViewState>?,
            isSkeleton,
            layoutStyle,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Selection) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // `write$Self` receives the open composite and this descriptor and writes every field into
        // it.
        SwiftlyVerticalListViewState.Selection.`write$Self`(
            value,
            composite,
            descriptor
        )
        composite.endStructure(descriptor)
    }

    /**
     * Selection takes no type parameters, so no serializers are needed here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
