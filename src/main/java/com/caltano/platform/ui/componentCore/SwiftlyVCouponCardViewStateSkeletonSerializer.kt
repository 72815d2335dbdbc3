/*
 * Converts SwiftlyVCouponCardViewState.Skeleton to and from kotlinx.serialization's structured
 * form as four indexed elements: id, style, tapAction and buttonAction. The descriptor is built
 * once and shared by every method. childSerializers pairs a String serializer for id with the
 * class's own serializers for the other three, and makes buttonAction's serializer nullable.
 * deserialize accepts elements in any order and records which ones arrived in a bit mask, which it
 * passes to the Skeleton constructor. serialize opens the structure, lets Skeleton's write$Self
 * encode the fields, then closes it.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SwiftlyVCouponCardViewState.Skeleton].
 */
@Deprecated("Generated serializer for SwiftlyVCouponCardViewState.Skeleton")
@OptIn(InternalSerializationApi::class)
object SwiftlyVCouponCardViewStateSkeletonSerializer : GeneratedSerializer<SwiftlyVCouponCardViewState.Skeleton> {
    /**
     * Element indexes 0 to 3 here must match both the array order in childSerializers and the
     * index cases in deserialize.
     */
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Skeleton",
            this,
            4
        )
        // The second argument marks an element optional, so only style must appear in the input.
        pluginDescriptor.addElement("id", true)
        pluginDescriptor.addElement("style", false)
        pluginDescriptor.addElement("tapAction", true)
        pluginDescriptor.addElement("buttonAction", true)
        descriptor = pluginDescriptor
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 of the class's array is not used, because id always uses the String serializer.
        val childSerializers = SwiftlyVCouponCardViewState.Skeleton.childSerializers
        return arrayOf(
            String.serializer(),
            childSerializers[1],
            childSerializers[2],
            (childSerializers[3] as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyVCouponCardViewState.Skeleton {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyVCouponCardViewState.Skeleton.childSerializers
        var id: String? = null
        var style: SwiftlyVCouponCardStyle? = null
        var tapAction: Function1<*, *>? = null
        var buttonAction: Function1<*, *>? = null
        var decoding = true
        // Bit mask of the element indexes that were present in the input
        var seenFields = 0
        while (decoding) {
            // Elements are handled in the order the input gives them, and the loop stops on
            // DECODE_DONE. Any index above 3 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    // If id appears twice, the later value replaces the earlier one.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    style = compositeDecoder.decodeSerializableElement(
                        descriptor, 1, childSerializers[1] as KSerializer<SwiftlyVCouponCardStyle>, style
                    )
                    seenFields = seenFields or 2
                }
                2 -> {
                    tapAction = compositeDecoder.decodeSerializableElement(
                        descriptor, 2, childSerializers[2] as KSerializer<Function1<*, *>>, tapAction
                    )
                    seenFields = seenFields or 4
                }
                3 -> {
                    buttonAction = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 3, childSerializers[3] as KSerializer<Function1<*, *>?>, buttonAction
                    )
                    seenFields = seenFields or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs only when the loop ends normally, so a decoding exception leaves the structure
        // unclosed.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first so the constructor can tell which values came from the input. For
        // example, input with only style and tapAction gives 2 or 4 = 6.
        return SwiftlyVCouponCardViewState.Skeleton(seenFields, id, style, tapAction, buttonAction, null)
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVCouponCardViewState.Skeleton) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // write$Self decides which fields are encoded; this object only opens and closes the
        // structure.
        SwiftlyVCouponCardViewState.Skeleton.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * No serializers for type parameters are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
