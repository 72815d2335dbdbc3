/*
 * Converts SwiftlyRowViewState.CashbackHistory to and from any kotlinx.serialization format
 * through seven named elements. The descriptor fixes each element's index, and childSerializers,
 * serialize and deserialize all use those same indices. Writing opens a structure on the encoder,
 * hands the fields to the class's own write$Self and then closes the structure. Reading asks the
 * decoder for element indices in whatever order it supplies them and stores each value in a local
 * variable. It also sets one bit per element seen, then passes the values and the bit mask to the
 * CashbackHistory constructor.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Deprecated(message = "")
class `SwiftlyRowViewState$CashbackHistory$$serializer` : GeneratedSerializer<SwiftlyRowViewState.CashbackHistory> {
    /**
     * Element order is the contract here: index 0 is id and index 6 is labelText, and
     * childSerializers, the when branches and the bit values in deserialize all assume these
     * positions. Reordering or inserting an element means changing all of them together. Only
     * cashbackHistory is marked non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyRowViewState.CashbackHistory", this, 7).apply {
            addElement("id", isOptional = true)
            addElement("cashbackHistory", isOptional = false)
            addElement("showDivider", isOptional = true)
            addElement("tapAction", isOptional = true)
            addElement("icon", isOptional = true)
            addElement("iconTint", isOptional = true)
            addElement("labelText", isOptional = true)
        }

    /**
     * Returns one serializer per descriptor index. Slots 3, 4 and 5 come from the class's own
     * $childSerializers array at the same index. Only the icon slot is wrapped with nullable,
     * matching the nullable decode used for index 4.
     */
    override fun childSerializers(): Array<out KSerializer<*>> {
        val childSerializers = SwiftlyRowViewState.CashbackHistory.`$childSerializers`
        return arrayOf(
            String.serializer(),
            `SwiftlyCashbackHistoryRowViewState$$serializer`.instance,
            Boolean.serializer(),
            childSerializers[3],
            childSerializers[4].nullable,
            childSerializers[5],
            String.serializer(),
        )
    }

    /**
     * The class's write$Self decides which fields are written, so this method only brackets that
     * call with beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyRowViewState.CashbackHistory) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        SwiftlyRowViewState.CashbackHistory.`write$Self`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyRowViewState.CashbackHistory {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = SwiftlyRowViewState.CashbackHistory.`$childSerializers`
        var id: String? = null
        var cashbackHistory: SwiftlyCashbackHistoryRowViewState? = null
        var tapAction: ((Any?) -> Unit)? = null
        var icon: SemanticIcon? = null
        var iconTint: SemanticColor? = null
        var labelText: String? = null
        var decoding = true
        // Bit n is set when element n is read. For example, input holding only id and
        // cashbackHistory gives 1 or 2 = 3. An element that appears twice overwrites the earlier
        // value but leaves the mask unchanged.
        var bitMask = 0
        var showDivider = false
        while (decoding) {
            // The decoder may report indices in any order. The value -1 ends the loop, and an
            // index outside 0 to 6 throws UnknownFieldException.
            val dataIndex = beginStructure.decodeElementIndex(descriptor)
            when (dataIndex) {
                -1 -> decoding = false
                0 -> {
                    id = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The value decoded so far is passed back in, so a repeated element is decoded
                    // with the earlier value available rather than from nothing.
                    cashbackHistory = beginStructure.decodeSerializableElement(descriptor, 1, `SwiftlyCashbackHistoryRowViewState$$serializer`.instance, cashbackHistory)
                    bitMask = bitMask or 2
                }
                2 -> {
                    showDivider = beginStructure.decodeBooleanElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    tapAction = beginStructure.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<(Any?) -> Unit>, tapAction)
                    bitMask = bitMask or 8
                }
                4 -> {
                    icon = beginStructure.decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<SemanticIcon?>, icon)
                    bitMask = bitMask or 16
                }
                5 -> {
                    iconTint = beginStructure.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<SemanticColor>, iconTint)
                    bitMask = bitMask or 32
                }
                6 -> {
                    labelText = beginStructure.decodeStringElement(descriptor, 6)
                    bitMask = bitMask or 64
                }
                else -> throw UnknownFieldException(dataIndex)
            }
        }

        beginStructure.endStructure(descriptor)
        // The mask is passed as the first argument so the constructor receives, together with the
        // values, a record of which elements were actually present in the input.
        return SwiftlyRowViewState.CashbackHistory(
            bitMask,
            id,
            cashbackHistory,
            showDivider,
            tapAction,
            icon,
            iconTint,
            labelText,
            null,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    companion object {
        // A single shared instance, exposed as a plain static field to Java callers.
        @JvmField
        val instance = `SwiftlyRowViewState$CashbackHistory$$serializer`()
    }
}
