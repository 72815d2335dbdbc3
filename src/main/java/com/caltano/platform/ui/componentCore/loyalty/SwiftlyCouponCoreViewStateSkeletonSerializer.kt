/*
 * Reads and writes the Skeleton coupon state with kotlinx.serialization as a two-element
 * structure: an optional string "id" at index 0 and a required "style" at index 1. The descriptor
 * built in init fixes these names and this order. childSerializers, deserialize and serialize all
 * address elements by these indexes, so adding or reordering a field means changing all of them
 * together.
 */
package com.caltano.platform.ui.componentCore.loyalty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Deprecated("")
object SwiftlyCouponCoreViewStateSkeletonSerializer : GeneratedSerializer<SwiftlyCouponCoreViewState.Skeleton> {
    override val descriptor: SerialDescriptor
    
    /**
     * Runs once when the object is first used, so descriptor is set before any other member reads
     * it; 2 is the element count.
     */
    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState.Skeleton", this, 2
        )
        // Passing true marks "id" as optional, so input may leave it out, while "style" is
        // required.
        serialDesc.addElement("id", true)
        serialDesc.addElement("style", false)
        descriptor = serialDesc
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order must match the descriptor indexes. The style serializer comes from
        // Skeleton's own array at index 1 and is not built here.
        return arrayOf<KSerializer<*>>(StringSerializer, SwiftlyCouponCoreViewState.Skeleton.`$childSerializers`[1])
    }
    override fun deserialize(decoder: Decoder): SwiftlyCouponCoreViewState.Skeleton {
        val d = descriptor
        val cDec = decoder.beginStructure(d)
        val `$dser` = SwiftlyCouponCoreViewState.Skeleton.`$childSerializers`
        var cur: String? = null
        var style: SwiftlyCouponCoreStyle? = null
        var reading = true
        // Bit 0 marks "id" as read, bit 1 marks "style" as read
        var seenMask = 0
        while (reading) {
            // Elements may arrive in any order. The loop ends only on DECODE_DONE, and any index
            // other than 0 or 1 throws UnknownFieldException.
            val index = cDec.decodeElementIndex(d)
            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    cur = cDec.decodeStringElement(d, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // The style read so far is passed in as the previous value, so a repeated
                    // "style" element is decoded with the earlier one at hand.
                    style = cDec.decodeSerializableElement(d, 1, `$dser`[1] as KSerializer<SwiftlyCouponCoreStyle>, style)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        cDec.endStructure(d)
        // The mask goes to the constructor with both values, and a value stays null when its
        // element was absent; for example, input with only "style" gives mask 2 and a null id.
        return SwiftlyCouponCoreViewState.Skeleton(seenMask, cur, style, null)
    }
    override fun serialize(encoder: Encoder, value: SwiftlyCouponCoreViewState.Skeleton) {
        val serialDesc = descriptor
        val target = encoder.beginStructure(serialDesc)
        // write$Self writes the fields, and it must run between beginStructure and endStructure on
        // the same descriptor.
        SwiftlyCouponCoreViewState.Skeleton.`write$Self`(value, target, serialDesc)
        target.endStructure(serialDesc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
