/*
 * Converts a SwiftlyCouponCoreViewState.Content.Redeemed to and from a kotlinx.serialization
 * structure of 12 indexed fields, all of them declared required. The names in the descriptor, the
 * serializers in childSerializers and the when branches in deserialize are tied together by index,
 * with redeemedDate as the last field. deserialize stores each decoded element in a local, sets
 * the matching bit of a mask, and passes both to the Redeemed constructor. serialize wraps the
 * class's write$Self method in a begin and end structure pair.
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
object SwiftlyCouponCoreViewStateContentRedeemedSerializer : GeneratedSerializer<SwiftlyCouponCoreViewState.Content.Redeemed> {
    /**
     * The index of each element is its position in this list, and childSerializers and deserialize
     * rely on that exact order.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState.Content.Redeemed", this, 12).apply {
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
            // redeemedDate is required, unlike any optional trailing field, so the descriptor
            // tells formats that it must appear.
            addElement("redeemedDate", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indexes 1, 3 and 9 are drawn from the companion array. The final entry is a plain
        // StringSerializer, so redeemedDate has no null form, while flag and imageSource are
        // wrapped with nullable.
        val typeParamsSerializers = SwiftlyCouponCoreViewState.Content.Redeemed.childSerializers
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
                SwiftlyDividerViewStateSerializer,
                StringSerializer
        )
    }

    /**
     * The casts from the KSerializer<*> entries to concrete serializer types are unchecked at
     * runtime, so the warning is suppressed and a wrong entry would fail later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyCouponCoreViewState.Content.Redeemed {
        val descriptor = descriptor
        val typeParamsSerializers = SwiftlyCouponCoreViewState.Content.Redeemed.childSerializers
        // A complete record sets bits 0 to 11, giving 0xFFF = 4095. Without redeemedDate, bits 0
        // to 10 give 0x7FF = 2047.
        var bitMask0 = 0
        var local0: String? = null
        var local1: SwiftlyCouponCoreStyle? = null
        var local2: SwiftlyFlagViewState? = null
        var local3: SwiftlyImageSource? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        // Like the other locals, this one keeps its default of false if the field never arrives,
        // and bit 8 records whether it did.
        var local8: Boolean = false
        var local9: SwiftlyHeadlineViewState? = null
        var local10: SwiftlyDividerViewState? = null
        var local11: String? = null
        val composite = decoder.beginStructure(descriptor)
        // Fields are read in the order the format delivers them, and a repeated index replaces its
        // local and sets its bit again.
        loop@ while (true) {
            // Any index that is not DECODE_DONE and is outside 0 to 11 throws
            // UnknownFieldException, so the read stops at the first unexpected field.
            when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                break@loop 
                    }
                0 -> { // 1
                    local0 = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> { // 2
                    // The existing local1 is offered as the previous value, so a format that
                    // merges repeated entries can combine them.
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
                11 -> { // 12
                    // redeemedDate is read with decodeStringElement, so it goes through the same
                    // plain string path as the other text fields, not a nullable one.
                    local11 = composite.decodeStringElement(descriptor, 11)
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed first, so the decoder has finished reading it before the object
        // is built.
        composite.endStructure(descriptor)
        // The mask is passed ahead of the twelve values so that the constructor can tell which
        // fields were actually decoded.
        return SwiftlyCouponCoreViewState.Content.Redeemed(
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
                local11,
                null
        )
    }

    /**
     * Writing opens the structure, lets the class's write$Self method emit every field under this
     * descriptor, and then closes it, in that order.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyCouponCoreViewState.Content.Redeemed) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SwiftlyCouponCoreViewState.Content.Redeemed.`write$Self$ui_component_core_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * This returns an empty array because the serializer takes no type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
