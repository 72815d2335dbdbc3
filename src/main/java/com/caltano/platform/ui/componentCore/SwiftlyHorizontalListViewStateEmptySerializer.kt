/*
 * Converts SwiftlyHorizontalListViewState.Empty to and from any kotlinx.serialization format as
 * five elements: id, headlineViewState, adPlacementViewState, swiftlyButtonViewState and
 * isSkeleton, at indices 0 to 4. Unlike the Coupons and Featured variants, isSkeleton sits last
 * here, so its index is 4 and its mask bit is 16. Descriptor, childSerializers and the deserialize
 * loop must share that order. Writing delegates to the class's write$Self inside a begin/end
 * structure pair. Reading collects elements in any order the decoder reports and passes them with
 * a mask of the seen elements to the class constructor.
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
public object `SwiftlyHorizontalListViewState$Empty$$serializer` :
    GeneratedSerializer<SwiftlyHorizontalListViewState.Empty> {
    /**
     * Set once in init; element order added there is what decodeElementIndex reports and what the
     * mask bits refer to.
     */
    public override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = `PluginGeneratedSerialDescriptor`(
            serialName =
                "com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState.Empty",
            generatedSerializer = this,
            elementsCount = 5
        )
        // id and isSkeleton may be missing from input; headline, ad placement and button are
        // marked required.
        pluginGeneratedSerialDescriptor.addElement(name = "id", isOptional = true)
        pluginGeneratedSerialDescriptor.addElement(name = "headlineViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "adPlacementViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "swiftlyButtonViewState", isOptional = false)
        pluginGeneratedSerialDescriptor.addElement(name = "isSkeleton", isOptional = true)
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Same order as the descriptor; the button serializer comes straight from
     * SwiftlyButtonViewState.serializer() rather than the shared array, and index 2 is made
     * nullable to allow a null ad placement.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyHorizontalListViewState.Empty.`$childSerializers`
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            serializers[1],
            (serializers[2] as KSerializer<SwiftlyAdPlacementViewState>).nullable,
            SwiftlyButtonViewState.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * No type parameters, so nothing is supplied here.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    public override fun serialize(encoder: Encoder, value: SwiftlyHorizontalListViewState.Empty) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Field output is chosen by write$Self; endStructure must come after it to close the
        // object.
        SwiftlyHorizontalListViewState.Empty.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder):
            SwiftlyHorizontalListViewState.Empty {
        val serialDescriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        val serializers = SwiftlyHorizontalListViewState.Empty.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var adPlacementViewState: SwiftlyAdPlacementViewState? = null
        var swiftlyButtonViewState: SwiftlyButtonViewState? = null
        var isSkeleton = false
        var decoding = true
        // Bit mask of the elements read, handed to the serialization constructor
        var seen = 0
        // Loops until the decoder returns -1; an unexpected index raises UnknownFieldException
        // instead of being skipped.
        while (decoding) {
            val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Bit 1 shl index records each element read; input carrying every element
                    // yields 1+2+4+8+16 = 31, while one without id and isSkeleton yields 2+4+8 =
                    // 14.
                    seen = seen or 1
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                }

                1 -> {
                    seen = seen or 2
                    // The earlier value for this element, null on first read, is passed back as
                    // the old value.
                    headlineViewState =
                        compositeDecoder.decodeSerializableElement(serialDescriptor, 1,
                            serializers[1] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState)
                }

                2 -> {
                    seen = seen or 4
                    adPlacementViewState =
                        compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2,
                            serializers[2] as KSerializer<SwiftlyAdPlacementViewState?>, adPlacementViewState)
                }

                3 -> {
                    seen = seen or 8
                    // Uses the same direct button serializer as childSerializers so both agree on
                    // element 3.
                    swiftlyButtonViewState =
                        compositeDecoder.decodeSerializableElement(
                            serialDescriptor,
                            3,
                            SwiftlyButtonViewState.serializer(),
                            swiftlyButtonViewState
                        )
                }

                4 -> {
                    seen = seen or 16
                    // isSkeleton stays false unless element 4 appears, and bit 16 records whether
                    // it did.
                    isSkeleton = compositeDecoder.decodeBooleanElement(serialDescriptor, 4)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Ending the structure before construction lets the decoder finish reading this object.
        compositeDecoder.endStructure(serialDescriptor)
        // Argument order mirrors this class's constructor, mask first and isSkeleton after the
        // button, with a trailing null as the last argument.
        return SwiftlyHorizontalListViewState.Empty(
            seen,
            id,
            headlineViewState,
            adPlacementViewState,
            swiftlyButtonViewState,
            isSkeleton,
            null
        )
    }
}
