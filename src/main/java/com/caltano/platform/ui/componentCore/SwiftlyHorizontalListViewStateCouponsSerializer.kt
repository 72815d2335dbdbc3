/*
 * Converts SwiftlyHorizontalListViewState.Coupons to and from any kotlinx.serialization format as
 * a five-element structure: id, isSkeleton, headlineViewState, adPlacementViewState and
 * couponViewStates, at indices 0 to 4. The descriptor built in init fixes those indices, so
 * childSerializers, serialize and deserialize must all keep the same order. Writing hands the
 * value to the class's own write$Self between beginStructure and endStructure. Reading takes the
 * elements in whatever order the decoder yields them, then builds the object through a constructor
 * that also takes a bit mask of the elements it saw.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object `SwiftlyHorizontalListViewState$Coupons$$serializer` :
    GeneratedSerializer<SwiftlyHorizontalListViewState.Coupons> {
    /**
     * Assigned once in init; the order in which elements are added there gives the indices decoded
     * below and the bit positions of the seen mask.
     */
    public override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = `PluginGeneratedSerialDescriptor`(
            serialName =
                "com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState.Coupons",
            generatedSerializer = this,
            elementsCount = 5
        )
        // Only id and isSkeleton are marked optional, so input may leave them out; the other three
        // are marked required, even though adPlacementViewState may hold null.
        pluginGeneratedSerialDescriptor.addElement(name = "id", isOptional = true)
        pluginGeneratedSerialDescriptor.addElement(name = "isSkeleton", isOptional = true)
        pluginGeneratedSerialDescriptor.addElement(name = "headlineViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "adPlacementViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "couponViewStates", isOptional = false)
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Serializers indexed like the descriptor; headline and coupon list come from the class's
     * shared $childSerializers array, and index 3 is wrapped in nullable so a null ad placement
     * can be written and read.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyHorizontalListViewState.Coupons.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            Boolean.serializer(),
            serializers[2],
            (serializers[3] as KSerializer<SwiftlyAdPlacementViewState>).nullable,
            serializers[4]
        )
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    public override fun serialize(encoder: Encoder, value: SwiftlyHorizontalListViewState.Coupons) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // write$Self decides which elements reach the encoder; endStructure has to follow so the
        // encoder can close the object.
        SwiftlyHorizontalListViewState.Coupons.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder):
            SwiftlyHorizontalListViewState.Coupons {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val serializers = SwiftlyHorizontalListViewState.Coupons.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var adPlacementViewState: SwiftlyAdPlacementViewState? = null
        var couponViewStates: List<SwiftlyVCouponCardViewState>? = null
        var isSkeleton = false
        var decoding = true
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // Runs until decodeElementIndex returns -1, the decoder's end-of-structure signal; any
        // index outside 0 to 4 throws UnknownFieldException.
        while (decoding) {
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Element index i sets bit 1 shl i; for example, input holding only headline,
                    // ad placement and coupons gives 4 or 8 or 16 = 28, with bits 1 and 2 clear
                    // for the absent id and isSkeleton.
                    seen = seen or 1
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }

                1 -> {
                    seen = seen or 2
                    isSkeleton = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                }

                2 -> {
                    seen = seen or 4
                    // What was already read for this element is passed in as the old value, so a
                    // repeated key is decoded against it rather than from scratch.
                    headlineViewState = compositeDecoder.decodeSerializableElement(serialDescriptor, 2,
                        serializers[2] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState)
                }

                3 -> {
                    seen = seen or 8
                    adPlacementViewState = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3,
                        serializers[3] as KSerializer<SwiftlyAdPlacementViewState?>, adPlacementViewState)
                }

                4 -> {
                    seen = seen or 16
                    couponViewStates = compositeDecoder.decodeSerializableElement(serialDescriptor, 4,
                        serializers[4] as KSerializer<List<SwiftlyVCouponCardViewState>>, couponViewStates)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built so the decoder finishes consuming
        // this element's input.
        compositeDecoder.endStructure(serialDescriptor)
        // Arguments follow constructor order: mask first, then the fields, then a trailing null;
        // an element never read arrives as null or false with its bit clear.
        return SwiftlyHorizontalListViewState.Coupons(
            seen,
            id,
            isSkeleton,
            headlineViewState,
            adPlacementViewState,
            couponViewStates,
            null
        )
    }
}
