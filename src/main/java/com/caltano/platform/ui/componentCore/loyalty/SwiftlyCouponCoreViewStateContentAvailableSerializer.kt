/*
 * Converts a SwiftlyCouponCoreViewState.Content.Available to and from any kotlinx.serialization
 * format as a structure of 12 indexed fields. The descriptor fixes each field's name and index.
 * childSerializers gives one serializer per index in that same order. deserialize uses the indexes
 * to route each decoded element into a local and to set one bit of a presence mask, then passes
 * the mask and all locals to the Available constructor. Writing goes the other way, through the
 * class's own write$Self method, and only limitsText is declared optional.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewStateSerializer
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
object SwiftlyCouponCoreViewStateContentAvailableSerializer : GeneratedSerializer<SwiftlyCouponCoreViewState.Content.Available> {
    /**
     * The order of these entries is the index used by childSerializers and by the when branches in
     * deserialize, so adding or reordering one shifts every later index and all three places must
     * change together.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState.Content.Available", this, 12).apply {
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
            // This is the only optional element, so a decoder may finish without reporting index
            // 11, which leaves bit 11 of the mask clear and local11 null.
            addElement("limitsText", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indexes 1, 3 and 9 come from the companion's childSerializers array, not from a named
        // serializer, while entries 2, 3 and 11 are wrapped with nullable so that an explicit null
        // decodes instead of failing.
        val typeParamsSerializers = SwiftlyCouponCoreViewState.Content.Available.childSerializers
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
                SwiftlyTextViewStateSerializer.nullable
        )
    }

    /**
     * The casts on typeParamsSerializers entries are unchecked because the array is typed
     * KSerializer<*>, so a mismatched entry fails only later, when its value is used, not at the
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyCouponCoreViewState.Content.Available {
        val descriptor = descriptor
        val typeParamsSerializers = SwiftlyCouponCoreViewState.Content.Available.childSerializers
        // Bit n is set once element n has been read. For example, input holding only id and style
        // gives 0b11 = 3, all twelve fields give 0xFFF = 4095, and all but limitsText give 0x7FF =
        // 2047.
        var bitMask0 = 0
        var local0: String? = null
        var local1: SwiftlyCouponCoreStyle? = null
        var local2: SwiftlyFlagViewState? = null
        var local3: SwiftlyImageSource? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        // This local starts false rather than null, so a missing hasNoImage can be told apart from
        // a real false only through bit 8 of the mask.
        var local8: Boolean = false
        var local9: SwiftlyHeadlineViewState? = null
        var local10: SwiftlyDividerViewState? = null
        var local11: SwiftlyTextViewState? = null
        val composite = decoder.beginStructure(descriptor)
        // Elements are taken in whatever order the decoder reports them, and a repeated index
        // overwrites its local and sets the same bit again.
        loop@ while (true) {
            // Any index other than DECODE_DONE and 0 to 11 reaches the else branch and throws
            // UnknownFieldException, which aborts the whole read.
            when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                break@loop 
                    }
                0 -> { // 1
                    local0 = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> { // 2
                    // The previous value is passed in so that a format which merges repeated keys
                    // can build on what was already read; the first time, it is null.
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
                    local11 = composite.decodeNullableSerializableElement(descriptor, 11, SwiftlyTextViewStateSerializer, local11)
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the object is built, so the decoder has finished with it
        // even if the constructor then throws.
        composite.endStructure(descriptor)
        // The mask goes first so that the constructor can see which of the 12 fields arrived,
        // because the locals of fields that never arrived are still null or false at this point.
        return SwiftlyCouponCoreViewState.Content.Available(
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
     * The object is opened as a structure, each field is written by the class's write$Self method
     * against this descriptor, and then the structure is closed, and these three calls must keep
     * that order.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyCouponCoreViewState.Content.Available) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        SwiftlyCouponCoreViewState.Content.Available.`write$Self$ui_component_core_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * This returns an empty array because this serializer takes no type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
