/*
 * Encodes and decodes SwiftlyVerticalListViewState.Products as a five-element structure. Its
 * element list matches the Previews serializer, but index 2 holds productsViewState. A single
 * descriptor defines the element order, and childSerializers, the decode loop and the seenItems
 * bits all follow that order. Decoded values and the presence mask go to the class constructor,
 * and encoding is left to the class's `write$Self`.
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
object SwiftlyVerticalListViewStateProductsSerializer : GeneratedSerializer<SwiftlyVerticalListViewState.Products> {
    /**
     * The second addElement argument marks an element optional. Here productsViewState is the only
     * element registered as required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Products", this, 5).also {
            it.addElement("id", true)
            it.addElement("headlineViewState", true)
            it.addElement("productsViewState", false)
            it.addElement("isSkeleton", true)
            it.addElement("layoutStyle", true)
        }

    /**
     * Array position equals element index. Reordering either this array or the descriptor would
     * pair elements with the wrong serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyVerticalListViewState.Products.`$childSerializers`
        return arrayOf(
            String.serializer(),
            childSerializers[1].nullable,
            childSerializers[2],
            Boolean.serializer(),
            childSerializers[4],
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Products {
        val descriptor: SerialDescriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyVerticalListViewState.Products.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var productsViewState: List<*>? = null
        var isSkeleton: Boolean = false
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decodeDone: Boolean = true
        // Each decoded element sets its own bit: id 1, headline 2, products 4, isSkeleton 8,
        // layoutStyle 16. If all five arrive, the mask is 31.
        var seenItems: Int = 0
        while (decodeDone) {
            // Elements may come in any order and may repeat, in which case the later value
            // replaces the earlier one.
            val index: Int = composite.decodeElementIndex(descriptor)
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
                    // The present list is passed as the previous value, and the result is kept as
                    // List<*> until the typed cast below.
                    productsViewState = composite.decodeSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<*>, productsViewState) as List<*>?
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
        // The mask is passed first so the constructor receives which elements were present along
        // with their values; the trailing null fills its final parameter.
        return SwiftlyVerticalListViewState.Products(
            seenItems,
            id as String?,
            headlineViewState,
            productsViewState as List<SwiftlyProductViewState>?,
            isSkeleton,
            layoutStyle,
            null
        )
    }

    /**
     * beginStructure, then `write$Self`, then endStructure. Calls on the composite must stay
     * inside that bracket.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Products) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        SwiftlyVerticalListViewState.Products.`write$Self`(
            value,
            composite,
            descriptor
        )
        composite.endStructure(descriptor)
    }

    /**
     * Products has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
