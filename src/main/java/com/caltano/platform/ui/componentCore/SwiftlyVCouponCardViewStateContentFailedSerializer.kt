/*
 * Reads and writes SwiftlyVCouponCardViewState.Content.Failed as a kotlinx.serialization structure
 * with 13 elements at fixed indices. The descriptor and childSerializers describe the same
 * elements in the same order. deserialize collects element values in any input order, tracking
 * presence in one bit per index, then builds Failed from the values plus that mask. serialize
 * hands the whole value to Failed's own static write method inside an encoder structure.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Failed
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
public object SwiftlyVCouponCardViewStateContentFailedSerializer : GeneratedSerializer<Failed> {
    /**
     * The serial name is the fully qualified class name, and element positions here are the
     * indices used throughout deserialize. Elements 9 to 12 are marked optional; the rest are not.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState.Content.Failed") {
        element("id", String.serializer().descriptor)
        element("style", Failed.`$childSerializers`[1].descriptor)
        element("flag", SwiftlyFlagViewStateSerializer.nullable.descriptor)
        element("imageSource", Failed.`$childSerializers`[3].descriptor)
        element("brandText", String.serializer().descriptor)
        element("valueText", String.serializer().nullable.descriptor)
        element("descriptionText", String.serializer().descriptor)
        element("expirationDate", String.serializer().descriptor)
        element("buttonText", String.serializer().nullable.descriptor)
        // tapAction is optional but its descriptor is not nullable, whereas buttonAction, declared
        // next, is both optional and nullable.
        element("tapAction", Failed.`$childSerializers`[9].descriptor, isOptional = true)
        element("buttonAction", (Failed.`$childSerializers`[10] as KSerializer<Any>).nullable.descriptor, isOptional = true)
        element("visibilityTrackerViewState", SwiftlyVisibilityTrackerViewStateSerializer.nullable.descriptor, isOptional = true)
        element("buttonViewState", SwiftlyButtonViewStateSerializer.nullable.descriptor, isOptional = true)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray<KSerializer<*>>()
    
    /**
     * Must list serializers for indices 0 to 12 in exactly the descriptor's order. Entries 1, 3, 9
     * and 10 come from Failed.`$childSerializers` at those same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), Failed.`$childSerializers`[1], SwiftlyFlagViewStateSerializer.nullable, Failed.`$childSerializers`[3], String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable, Failed.`$childSerializers`[9], (Failed.`$childSerializers`[10] as KSerializer<Any>).nullable, SwiftlyVisibilityTrackerViewStateSerializer.nullable, SwiftlyButtonViewStateSerializer.nullable)
    
    public override fun deserialize(decoder: Decoder): Failed {
        // Every element read below goes through this composite decoder until endStructure is
        // called on it.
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
            // -1 ends the loop. Indices 0 to 12 each decode one element, and anything else throws
            // UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    // id, brandText, descriptionText and expirationDate use decodeStringElement
                    // and cannot be null. valueText and buttonText use the nullable path, so an
                    // explicit null decodes to null and still sets its bit.
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0.or(1)
                }
                1 -> {
                    style = compositeDecoder.decodeSerializableElement(descriptor, 1, Failed.`$childSerializers`[1] as KSerializer<SwiftlyVCouponCardStyle>, style)
                    bitMask0 = bitMask0.or(2)
                }
                2 -> {
                    flag = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, SwiftlyFlagViewStateSerializer, flag)
                    bitMask0 = bitMask0.or(4)
                }
                3 -> {
                    imageSource = compositeDecoder.decodeSerializableElement(descriptor, 3, Failed.`$childSerializers`[3] as KSerializer<SwiftlyImageSource>, imageSource)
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
                    tapAction = (compositeDecoder.decodeSerializableElement(descriptor, 9, Failed.`$childSerializers`[9] as KSerializer<(String) -> Unit>, tapAction))
                    bitMask0 = bitMask0.or(512)
                }
                10 -> {
                    // The serializer is cast to a function-type serializer so the decoded value
                    // can be assigned to buttonAction.
                    buttonAction = (compositeDecoder.decodeNullableSerializableElement(descriptor, 10, Failed.`$childSerializers`[10] as KSerializer<(String) -> Unit>, buttonAction))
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
        // Finishes the structure and must follow the loop. An exception thrown inside the loop
        // leaves the structure unfinished.
        compositeDecoder.endStructure(descriptor)
        // Example: a payload with all nine non-optional elements but none of the last four gives
        // seen0 = 511 (bits 0 to 8). Adding tapAction raises it to 1023.
        return Failed(seen0 = bitMask0, id = id, style = style, flag = flag, imageSource = imageSource, brandText = brandText, valueText = valueText, descriptionText = descriptionText, expirationDate = expirationDate, buttonText = buttonText, tapAction = tapAction, buttonAction = buttonAction, visibilityTrackerViewState = visibilityTrackerViewState, buttonViewState = buttonViewState, serializationConstructorMarker = null)
    }
    
    /**
     * Only the structure boundaries are handled here. Field values are written by Failed's static
     * write method, using the composite encoder and this descriptor.
     */
    public override fun serialize(encoder: Encoder, `value`: Failed): Unit = encoder.encodeStructure(descriptor) {
        Failed.`write$Self$ui_component_core_release`(`value`, this, descriptor)
    }
}
