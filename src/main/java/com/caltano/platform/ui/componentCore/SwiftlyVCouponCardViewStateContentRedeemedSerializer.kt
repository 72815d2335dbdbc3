/*
 * Serializes SwiftlyVCouponCardViewState.Content.Redeemed with kotlinx.serialization as a class
 * structure of 13 indexed elements. Decoding loops over the element indices the format reports,
 * stores each into a typed local and sets the matching bit in a mask. The mask and all locals then
 * go to Redeemed's constructor. Encoding opens a structure and delegates field writing to a static
 * method on Redeemed, so the descriptor order, childSerializers, the when branches and the bit
 * values all have to agree.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Redeemed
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

@OptIn(InternalSerializationApi::class)
public object SwiftlyVCouponCardViewStateContentRedeemedSerializer : GeneratedSerializer<Redeemed> {
    /**
     * Each element call assigns the next index, so id is 0 and buttonViewState is 12. Only
     * tapAction, buttonAction, visibilityTrackerViewState and buttonViewState carry isOptional =
     * true.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Redeemed") {
        element("id", String.serializer().descriptor)
        element("style", Redeemed.`$childSerializers`[1].descriptor)
        element("flag", SwiftlyFlagViewStateSerializer.nullable.descriptor)
        // imageSource, like style, takes its serializer from Redeemed.`$childSerializers` at its
        // own element index.
        element("imageSource", Redeemed.`$childSerializers`[3].descriptor)
        element("brandText", String.serializer().descriptor)
        element("valueText", String.serializer().nullable.descriptor)
        element("descriptionText", String.serializer().descriptor)
        element("expirationDate", String.serializer().descriptor)
        element("buttonText", String.serializer().nullable.descriptor)
        element("tapAction", Redeemed.`$childSerializers`[9].descriptor, isOptional = true)
        // nullable requires a serializer of a non-null type, hence the cast to KSerializer<Any>
        // before wrapping.
        element("buttonAction", (Redeemed.`$childSerializers`[10] as KSerializer<Any>).nullable.descriptor, isOptional = true)
        element("visibilityTrackerViewState", SwiftlyVisibilityTrackerViewStateSerializer.nullable.descriptor, isOptional = true)
        element("buttonViewState", SwiftlyButtonViewStateSerializer.nullable.descriptor, isOptional = true)
    }
    
    /**
     * Redeemed has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
    
    /**
     * Mirrors the descriptor entry by entry, so a change to one needs the same change to the
     * other.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), Redeemed.`$childSerializers`[1], SwiftlyFlagViewStateSerializer.nullable, Redeemed.`$childSerializers`[3], String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable, Redeemed.`$childSerializers`[9], (Redeemed.`$childSerializers`[10] as KSerializer<Any>).nullable, SwiftlyVisibilityTrackerViewStateSerializer.nullable, SwiftlyButtonViewStateSerializer.nullable)
    
    public override fun deserialize(decoder: Decoder): Redeemed {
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
            // Elements may arrive in any order and may be absent. The loop ends when -1 is
            // returned.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    // The current style is passed as previousValue, which matters only when style
                    // appears more than once in the input.
                    style = compositeDecoder.decodeSerializableElement(descriptor, 1, Redeemed.`$childSerializers`[1] as KSerializer<SwiftlyVCouponCardStyle>, style)
                    bitMask0 = bitMask0.or(2)
                }
                2 -> {
                    flag = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SwiftlyFlagViewStateSerializer, flag)
                    bitMask0 = bitMask0.or(4)
                }
                3 -> {
                    imageSource = compositeDecoder.decodeSerializableElement(descriptor, 3, Redeemed.`$childSerializers`[3] as KSerializer<SwiftlyImageSource>, imageSource)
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
                    tapAction = (compositeDecoder.decodeSerializableElement(descriptor, 9, Redeemed.`$childSerializers`[9] as KSerializer<(String) -> Unit>, tapAction))
                    bitMask0 = bitMask0.or(512)
                }
                10 -> {
                    // buttonAction uses decodeNullableSerializableElement, so a null in the input
                    // is accepted. tapAction above uses the non-nullable call.
                    buttonAction = (compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Redeemed.`$childSerializers`[10] as KSerializer<(String) -> Unit>, buttonAction))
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
        // Must run after the loop so the decoder closes the structure it opened; the constructor
        // call follows only if this returns normally.
        compositeDecoder.endStructure(descriptor)
        // Example: input holding every element except flag, valueText and buttonText omits bits 2,
        // 5 and 8. That gives seen0 = 8191 − 4 − 32 − 256 = 7899, and those three fields are
        // passed as null.
        return Redeemed(seen0 = bitMask0, id = id, style = style, flag = flag, imageSource = imageSource, brandText = brandText, valueText = valueText, descriptionText = descriptionText, expirationDate = expirationDate, buttonText = buttonText, tapAction = tapAction, buttonAction = buttonAction, visibilityTrackerViewState = visibilityTrackerViewState, buttonViewState = buttonViewState, serializationConstructorMarker = null)
    }
    
    /**
     * encodeStructure brackets the write with begin and end of structure. Field output is left to
     * Redeemed's static write method, called with the value, the composite encoder and this
     * descriptor.
     */
    public override fun serialize(encoder: Encoder, `value`: Redeemed): Unit = encoder.encodeStructure(descriptor) {
        Redeemed.`write$Self$ui_component_core_release`(`value`, this, descriptor)
    }
}
