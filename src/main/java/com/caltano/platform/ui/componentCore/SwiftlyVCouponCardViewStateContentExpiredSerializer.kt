/*
 * Converts SwiftlyVCouponCardViewState.Content.Expired to and from any kotlinx.serialization
 * format as a structure of 13 named elements. The descriptor fixes each element's name, index and
 * nullability, and childSerializers lists matching serializers in the same index order.
 * deserialize reads elements by index into locals, records in a bit mask which ones arrived, and
 * hands the locals and the mask to the Expired constructor. Writing is delegated to a static write
 * method on Expired, so both directions depend on one shared index order.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Expired
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer comes from kotlinx.serialization.internal, which requires this opt-in.
 */
@OptIn(InternalSerializationApi::class)
public object SwiftlyVCouponCardViewStateContentExpiredSerializer : GeneratedSerializer<Expired> {
    /**
     * Element order defines indices 0 to 12, which deserialize switches on and which select bits
     * in the presence mask. Inserting or reordering an element must be matched in childSerializers
     * and in every when branch. Only the last four elements are marked optional.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Expired") {
        element("id", String.serializer().descriptor)
        // Serializers for style, imageSource, tapAction and buttonAction are read from
        // Expired.`$childSerializers` by element index, so positions 1, 3, 9 and 10 of that array
        // must stay aligned with this list.
        element("style", Expired.`$childSerializers`[1].descriptor)
        element("flag", SwiftlyFlagViewStateSerializer.nullable.descriptor)
        element("imageSource", Expired.`$childSerializers`[3].descriptor)
        element("brandText", String.serializer().descriptor)
        element("valueText", String.serializer().nullable.descriptor)
        element("descriptionText", String.serializer().descriptor)
        element("expirationDate", String.serializer().descriptor)
        element("buttonText", String.serializer().nullable.descriptor)
        element("tapAction", Expired.`$childSerializers`[9].descriptor, isOptional = true)
        // The cast to KSerializer<Any> is needed because nullable is only defined for serializers
        // of non-null types.
        element("buttonAction", (Expired.`$childSerializers`[10] as KSerializer<Any>).nullable.descriptor, isOptional = true)
        element("visibilityTrackerViewState", SwiftlyVisibilityTrackerViewStateSerializer.nullable.descriptor, isOptional = true)
        element("buttonViewState", SwiftlyButtonViewStateSerializer.nullable.descriptor, isOptional = true)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
    
    /**
     * Returns one serializer per element, in the descriptor's index order, with nullable wrappers
     * where the element accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), Expired.`$childSerializers`[1], SwiftlyFlagViewStateSerializer.nullable, Expired.`$childSerializers`[3], String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable, Expired.`$childSerializers`[9], (Expired.`$childSerializers`[10] as KSerializer<Any>).nullable, SwiftlyVisibilityTrackerViewStateSerializer.nullable, SwiftlyButtonViewStateSerializer.nullable)
    
    public override fun deserialize(decoder: Decoder): Expired {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var style: SwiftlyVCouponCardStyle? = null
        var flag: SwiftlyFlagViewState? = null
        var imageSource: SwiftlyImageSource? = null
        var brandText: String? = null
        var valueText: String? = null
        var descriptionText: String? = null
        var expirationDate: String? = null
        var buttonText: String? = null
        var tapAction: ((String) -> Unit)? = null
        var buttonAction: ((String) -> Unit)? = null
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        // One bit per element index that was present in the input
        var bitMask0: Int = 0
        var index: Int
        while (true) {
            // decodeElementIndex returns the index of the next element in the input, in whatever
            // order the format delivers them, and -1 once the structure is exhausted. Any other
            // value outside 0..12 reaches the else branch and throws UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    // The current value is passed as previousValue, so if style appears twice the
                    // decoder is given the first result. Setting the bit again does nothing,
                    // because OR is idempotent.
                    style = compositeDecoder.decodeSerializableElement(descriptor, 1, Expired.`$childSerializers`[1] as KSerializer<SwiftlyVCouponCardStyle>, style)
                    bitMask0 = bitMask0.or(2)
                }
                2 -> {
                    flag = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SwiftlyFlagViewStateSerializer, flag)
                    bitMask0 = bitMask0.or(4)
                }
                3 -> {
                    imageSource = compositeDecoder.decodeSerializableElement(descriptor, 3, Expired.`$childSerializers`[3] as KSerializer<SwiftlyImageSource>, imageSource)
                    bitMask0 = bitMask0.or(8)
                }
                4 -> {
                    brandText = compositeDecoder.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0.or(16)
                }
                5 -> {
                    valueText = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), valueText)
                    bitMask0 = bitMask0.or(32)
                }
                6 -> {
                    descriptionText = compositeDecoder.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0.or(64)
                }
                7 -> {
                    expirationDate = compositeDecoder.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0.or(128)
                }
                8 -> {
                    buttonText = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), buttonText)
                    bitMask0 = bitMask0.or(256)
                }
                9 -> {
                    tapAction = (compositeDecoder.decodeSerializableElement(descriptor, 9, Expired.`$childSerializers`[9] as KSerializer<(String) -> Unit>, tapAction))
                    bitMask0 = bitMask0.or(512)
                }
                10 -> {
                    buttonAction = (compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Expired.`$childSerializers`[10] as KSerializer<(String) -> Unit>, buttonAction))
                    bitMask0 = bitMask0.or(1024)
                }
                11 -> {
                    visibilityTrackerViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, SwiftlyVisibilityTrackerViewStateSerializer, visibilityTrackerViewState)
                    bitMask0 = bitMask0.or(2048)
                }
                12 -> {
                    buttonViewState = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, SwiftlyButtonViewStateSerializer, buttonViewState)
                    bitMask0 = bitMask0.or(4096)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure. It must run before the constructor call,
        // and it is skipped if a branch throws.
        compositeDecoder.endStructure(descriptor)
        // Elements that never arrived stay null, and their bits stay 0. Example: input with only
        // id, style, imageSource, brandText, descriptionText and expirationDate sets bits 0, 1, 3,
        // 4, 6 and 7, so seen0 = 1+2+8+16+64+128 = 219. In that case tapAction through
        // buttonViewState are passed as null.
        return Expired(seen0 = bitMask0, id = id, style = style, flag = flag, imageSource = imageSource, brandText = brandText, valueText = valueText, descriptionText = descriptionText, expirationDate = expirationDate, buttonText = buttonText, tapAction = tapAction, buttonAction = buttonAction, visibilityTrackerViewState = visibilityTrackerViewState, buttonViewState = buttonViewState, serializationConstructorMarker = null)
    }
    
    /**
     * encodeStructure opens the structure, runs the block and then closes it. The block passes the
     * value, the composite encoder and this descriptor to Failed's counterpart on Expired, its
     * static write method.
     */
    public override fun serialize(encoder: Encoder, `value`: Expired): Unit = encoder.encodeStructure(descriptor) {
        Expired.`write$Self$ui_component_core_release`(`value`, this, descriptor)
    }
}
