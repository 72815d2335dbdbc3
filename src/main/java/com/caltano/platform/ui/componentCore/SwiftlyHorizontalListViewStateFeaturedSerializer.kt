/*
 * Converts SwiftlyHorizontalListViewState.Featured to and from any kotlinx.serialization format as
 * a five-element structure: id, isSkeleton, headlineViewState, adPlacementViewState and
 * featuredViewStates, at indices 0 to 4. The layout matches the Coupons variant except that the
 * last element is a list of SwiftlyCardViewState. Init fixes the element indices, and
 * childSerializers, serialize and deserialize depend on them staying aligned. Encoding runs the
 * class's write$Self between beginStructure and endStructure. Decoding gathers elements in any
 * order and hands them, plus a bit mask of which ones appeared, to the class constructor.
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
public object `SwiftlyHorizontalListViewState$Featured$$serializer` :
    GeneratedSerializer<SwiftlyHorizontalListViewState.Featured> {
    /**
     * Filled in once by init; its element indices drive both decoding and the seen mask.
     */
    public override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = `PluginGeneratedSerialDescriptor`(
            serialName =
                "com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState.Featured",
            generatedSerializer = this,
            elementsCount = 5
        )
        // Marking id and isSkeleton optional lets input omit them; the remaining three elements
        // are marked required.
        pluginGeneratedSerialDescriptor.addElement(name = "id", isOptional = true)
        pluginGeneratedSerialDescriptor.addElement(name = "isSkeleton", isOptional = true)
        pluginGeneratedSerialDescriptor.addElement(name = "headlineViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "adPlacementViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "featuredViewStates", isOptional = false)
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Ordered like the descriptor; index 2 and index 4 come from the class's $childSerializers
     * array, and index 3 is wrapped in nullable so a null ad placement is accepted both ways.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyHorizontalListViewState.Featured.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            Boolean.serializer(),
            serializers[2],
            (serializers[3] as KSerializer<SwiftlyAdPlacementViewState>).nullable,
            serializers[4]
        )
    }

    /**
     * The class has no type parameters, so the array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    public override fun serialize(encoder: Encoder,
            value: SwiftlyHorizontalListViewState.Featured) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // write$Self emits the fields; the following endStructure closes the object for the
        // encoder.
        SwiftlyHorizontalListViewState.Featured.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder):
            SwiftlyHorizontalListViewState.Featured {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val serializers = SwiftlyHorizontalListViewState.Featured.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var adPlacementViewState: SwiftlyAdPlacementViewState? = null
        var featuredViewStates: List<SwiftlyCardViewState>? = null
        var isSkeleton = false
        var decoding = true
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // Stops when decodeElementIndex returns -1; indices beyond 4 throw UnknownFieldException.
        while (decoding) {
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Index i maps to bit 1 shl i; reading id, headline and featured list gives 1
                    // or 4 or 16 = 21, so the constructor sees isSkeleton and ad placement as
                    // absent.
                    seen = seen or 1
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }

                1 -> {
                    seen = seen or 2
                    isSkeleton = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                }

                2 -> {
                    seen = seen or 4
                    // Passing the current headlineViewState, null on first read, gives the decoder
                    // the earlier value when the key repeats.
                    headlineViewState =
                        compositeDecoder.decodeSerializableElement(serialDescriptor, 2,
                            serializers[2] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState)
                }

                3 -> {
                    seen = seen or 8
                    adPlacementViewState =
                        compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3,
                            serializers[3] as KSerializer<SwiftlyAdPlacementViewState?>, adPlacementViewState)
                }

                4 -> {
                    seen = seen or 16
                    // The list serializer comes from the shared array, cast to the list type
                    // stored here.
                    featuredViewStates =
                        compositeDecoder.decodeSerializableElement(serialDescriptor, 4,
                            serializers[4] as KSerializer<List<SwiftlyCardViewState>>, featuredViewStates)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure first lets the decoder consume the rest of this object's input.
        compositeDecoder.endStructure(serialDescriptor)
        // Mask goes first, then fields in constructor order, then a trailing null; elements never
        // read reach the constructor as null or false with their bit clear.
        return SwiftlyHorizontalListViewState.Featured(
            seen,
            id,
            isSkeleton,
            headlineViewState,
            adPlacementViewState,
            featuredViewStates,
            null
        )
    }
}
