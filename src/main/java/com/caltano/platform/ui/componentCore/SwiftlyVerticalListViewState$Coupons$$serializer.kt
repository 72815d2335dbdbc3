/*
 * Converts SwiftlyVerticalListViewState.Coupons to and from any kotlinx.serialization format
 * through a descriptor of six named elements. The descriptor fixes each element's index, and
 * childSerializers, deserialize and the companion's $childSerializers array are all read by those
 * same indices. Decoding walks element indices until the decoder reports it is done, records each
 * one seen in a bitmask, and hands the mask and values to the Coupons constructor. Encoding
 * delegates the field writes to the companion's write$Self$ui_component_core_release, between
 * beginStructure and endStructure.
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

@OptIn(InternalSerializationApi::class)
object `SwiftlyVerticalListViewState$Coupons$$serializer` :
    GeneratedSerializer<SwiftlyVerticalListViewState.Coupons> {
    /**
     * The order of the addElement calls sets the indices 0 to 5 used everywhere else in this
     * object, so reordering them would put the decode branches, the bit values and the serializer
     * slots out of step.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState.Coupons",
        this,
        6
    ).apply {
        // The second argument marks an element optional: id, headlineViewState, isSkeleton and
        // layoutStyle may be missing from input, while couponsViewState and couponStyle are
        // registered as required.
        addElement("id", true)
        addElement("headlineViewState", true)
        addElement("couponsViewState", false)
        addElement("couponStyle", false)
        addElement("isSkeleton", true)
        addElement("layoutStyle", true)
    }

    /**
     * Returns one serializer per descriptor index. Slots 0 and 4 use the built-in String and
     * Boolean serializers for id and isSkeleton. Slot 1 wraps its entry as nullable because the
     * headline may be null. Slots 2, 3 and 5 come unchanged from $childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SwiftlyVerticalListViewState.Coupons.`$childSerializers`
        return arrayOf(
            String.serializer(),
            (serializers[1] as KSerializer<Any>).nullable,
            serializers[2],
            serializers[3],
            Boolean.serializer(),
            serializers[5]
        )
    }

    override fun deserialize(decoder: Decoder): SwiftlyVerticalListViewState.Coupons {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SwiftlyVerticalListViewState.Coupons.`$childSerializers`
        var id: String? = null
        var headlineViewState: SwiftlyHeadlineViewState? = null
        var couponsViewState: List<*>? = null
        var couponStyle: SwiftlyVCouponCardStyle? = null
        var layoutStyle: SwiftlyVerticalListLayoutStyle? = null
        var decoding = true
        // One bit per element index that was present in the input
        var seenElements = 0
        // Stays false when isSkeleton is absent, and its bit then stays clear too.
        var isSkeleton = false
        while (decoding) {
            // Indices arrive in input order, not descriptor order, so any branch can run at any
            // point. A repeated key runs its branch again and overwrites the local. Any index
            // other than DECODE_DONE or 0 to 5 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                }
                1 -> {
                    // The current value is passed as the previous value, so a decoder that
                    // supports updating can merge into it; null is accepted here, unlike at
                    // indices 2, 3 and 5.
                    headlineViewState = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, serializers[1] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState
                    )
                    seenElements = seenElements or 2
                }
                2 -> {
                    couponsViewState = compositeDecoder.decodeSerializableElement(
                        descriptor, 2, serializers[2] as KSerializer<List<*>>, couponsViewState
                    )
                    seenElements = seenElements or 4
                }
                3 -> {
                    couponStyle = compositeDecoder.decodeSerializableElement(
                        descriptor, 3, serializers[3] as KSerializer<SwiftlyVCouponCardStyle>, couponStyle
                    )
                    seenElements = seenElements or 8
                }
                4 -> {
                    isSkeleton = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    // Each bit is 1 shl index, so isSkeleton at index 4 is 0x10; input holding
                    // only couponsViewState, couponStyle and isSkeleton yields 4 or 8 or 0x10 =
                    // 28.
                    seenElements = seenElements or 0x10
                }
                5 -> {
                    layoutStyle = compositeDecoder.decodeSerializableElement(
                        descriptor, 5, serializers[5] as KSerializer<SwiftlyVerticalListLayoutStyle>, layoutStyle
                    )
                    seenElements = seenElements or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor gets the mask first, then the decoded values in declaration order and a
        // trailing null; fields whose bit is clear arrive as their initial null or false.
        return SwiftlyVerticalListViewState.Coupons(
            seenElements, id, headlineViewState, couponsViewState, couponStyle, isSkeleton, layoutStyle, null
        )
    }

    override fun serialize(encoder: Encoder, value: SwiftlyVerticalListViewState.Coupons) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This object only opens and closes the structure, and the companion's write method
        // decides which fields are written and in what form.
        SwiftlyVerticalListViewState.Coupons.`write$Self$ui_component_core_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Coupons takes no type parameters, so there are no parameter serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()
}
