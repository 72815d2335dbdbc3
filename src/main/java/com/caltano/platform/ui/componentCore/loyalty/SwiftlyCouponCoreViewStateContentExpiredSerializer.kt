/*
 * Converts a SwiftlyCouponCoreViewState.Content.Expired to and from a kotlinx.serialization
 * structure of 11 indexed fields, none of which is marked optional. The descriptor's element
 * order, the childSerializers array and the when branches in deserialize all share the same
 * indexes 0 to 10. Reading fills one local per index and records each read field as a bit in a
 * mask, then builds the object from the mask and the locals. Writing opens a structure, hands the
 * value to the class's write$Self method and closes the structure.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated("")
object SwiftlyCouponCoreViewStateContentExpiredSerializer : GeneratedSerializer<SwiftlyCouponCoreViewState.Content.Expired> {
    /**
     * With 11 elements, the indexes run from 0 to 10, and each name is bound to the slot at the
     * same position in childSerializers and in deserialize.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState.Content.Expired", this, 11).apply {
            addElement("id", isOptional = false)
            addElement("style", isOptional = false)
            addElement("flag", isOptional = false)
            addElement("imageSource", isOptional = false)
            addElement("brandText", isOptional = false)
            addElement("valueText", isOptional = false)
            addElement("descriptionText", isOptional = false)
            addElement("expirationDate", isOptional = false)
            addElement("hasNoImage", isOptional = false)
            addElement("descriptionHeader", isOptional = false)
            addElement("dividerViewState", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The serializers at indexes 1, 3 and 9 come from the companion array. Flag and
        // imageSource are wrapped with nullable so they accept null, while every other field,
        // including dividerViewState, must hold a value.
        val typeParamsSerializers = SwiftlyCouponCoreViewState.Content.Expired.childSerializers
        return arrayOf(
                StringSerializer,
                typeParamsSerializers[1],
                SwiftlyFlagViewStateSerializer.nullable,
                typeParamsSerializers[3].nullable,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                StringSerializer,
                BooleanSerializer,
                typeParamsSerializers[9],
                SwiftlyDividerViewStateSerializer
        )
    }

    /**
     * Entries of typeParamsSerializers are cast from KSerializer<*> to their concrete types, and
     * because of erasure a mismatch surfaces only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyCouponCoreViewState.Content.Expired {
        val descriptor = descriptor
        val typeParamsSerializers = SwiftlyCouponCoreViewState.Content.Expired.childSerializers
        // Each field that is read sets its bit, so a full record gives 0x7FF = 2047. Input with
        // only id, flag and hasNoImage sets bits 0, 2 and 8, giving 1 + 4 + 256 = 261.
        var bitMask0 = 0
        var local0: String? = null
        var local1: SwiftlyCouponCoreStyle? = null
        var local2: SwiftlyFlagViewState? = null
        var local3: SwiftlyImageSource? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        // hasNoImage defaults to false, not null, so only bit 8 shows whether it was present.
        var local8: Boolean = false
        var local9: SwiftlyHeadlineViewState? = null
        var local10: SwiftlyDividerViewState? = null
        val composite = decoder.beginStructure(descriptor)
        // The loop accepts the fields in any order and ends only on DECODE_DONE. A field seen
        // twice keeps its last value.
        loop@ while (true) {
            // An index of 11 or above, or any other value the decoder returns that is not
            // DECODE_DONE, falls to the else branch and throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                break@loop 
                    }
                0 -> { // 1
                    local0 = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> { // 2
                    // local1 is passed back as the previous value, so a format that merges
                    // repeated keys can combine the two occurrences of style.
                    local1 = composite.decodeSerializableElement(descriptor, 1, typeParamsSerializers[1] as KSerializer<SwiftlyCouponCoreStyle>, local1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> { // 3
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, SwiftlyFlagViewStateSerializer, local2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> { // 4
                    local3 = composite.decodeNullableSerializableElement(descriptor, 3, typeParamsSerializers[3] as KSerializer<SwiftlyImageSource>, local3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> { // 5
                    local4 = composite.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> { // 6
                    local5 = composite.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> { // 7
                    local6 = composite.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> { // 8
                    local7 = composite.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> { // 9
                    local8 = composite.decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> { // 10
                    local9 = composite.decodeSerializableElement(descriptor, 9, typeParamsSerializers[9] as KSerializer<SwiftlyHeadlineViewState>, local9)
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> { // 11
                    local10 = composite.decodeSerializableElement(descriptor, 10, SwiftlyDividerViewStateSerializer, local10)
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs after the loop and before construction, so the decoder always sees the
        // structure closed before any error the constructor may raise.
        composite.endStructure(descriptor)
        // The constructor gets the mask ahead of the field values, so it can tell an absent field
        // from one that was decoded.
        return SwiftlyCouponCoreViewState.Content.Expired(
                bitMask0,
                local0,
                local1,
                local2,
                local3,
                local4,
                local5,
                local6,
                local7,
                local8,
                local9,
                local10,
                null
        )
    }

    /**
     * Fields are written through the class's write$Self method between beginStructure and
     * endStructure, using the same descriptor so that the indexes line up with deserialize.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyCouponCoreViewState.Content.Expired) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SwiftlyCouponCoreViewState.Content.Expired.`write$Self$ui_component_core_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * No serializers for type arguments are needed, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
