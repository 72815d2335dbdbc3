/*
 * Converts SwiftlyRewardCardViewState.Content.Added to and from any kotlinx.serialization format
 * as a structure of thirteen named elements. Indices 0 to 8 use the same names and serializers as
 * the Activating card. Four more follow: expirationDate, buttonText, zalsaNoBadge and
 * buttonViewState. The descriptor, childSerializers, write$Self and the index branches of
 * deserialize must all agree on one numbering. Encoding is handed entirely to the class's
 * write$Self routine. Decoding collects each element into a local, tracks arrivals in a bit mask,
 * and builds the instance only once the decoder signals the end of the structure.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewState
import com.caltano.platform.ui.componentCore.SwiftlyZalsaNoBadgeViewStateSerializer
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewStateSerializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in covers the use of PluginGeneratedSerialDescriptor and the internal serializer
 * interface.
 */
@OptIn(InternalSerializationApi::class)
@Deprecated("This class is deprecated")
object SwiftlyRewardCardViewStateContentAddedSerializer : GeneratedSerializer<SwiftlyRewardCardViewState.Content.Added> {

    /**
     * Thirteen is the element count, so it must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState.Content.Added",
        this,
        13,
    ).apply {
        // The second argument marks an element optional. Only id, visibilityTrackerViewState,
        // zalsaNoBadge and buttonViewState may be left out. expirationDate is required
        // even though it may be null.
        addElement("id", true)
        addElement("internalId", false)
        addElement("imageSource", false)
        addElement("imageSourceUrl", false)
        addElement("brandText", false)
        addElement("valueText", false)
        addElement("onCardClick", false)
        addElement("descriptionText", false)
        addElement("visibilityTrackerViewState", true)
        addElement("expirationDate", false)
        addElement("buttonText", false)
        // zalsaNoBadge and visibilityTrackerViewState are the optional elements read with nullable
        // serializers. buttonViewState is optional but non-nullable.
        addElement("zalsaNoBadge", true)
        addElement("buttonViewState", true)
    }

    /**
     * Returns serializers in descriptor order. Indices 5, 8, 9 and 11 are nullable, matching the
     * nullable decodes in deserialize. Indices 2 and 6 are taken from the class's
     * $childSerializers array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = SwiftlyRewardCardViewState.Content.Added.`$childSerializers`
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            childSerializers[2],
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            childSerializers[6],
            stringSerializer,
            SwiftlyVisibilityTrackerViewStateSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            SwiftlyZalsaNoBadgeViewStateSerializer.nullable,
            SwiftlyButtonViewStateSerializer,
        )
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * encodeStructure opens and closes the structure around write$Self, which writes each element
     * against this descriptor.
     */
    override fun serialize(encoder: Encoder, value: SwiftlyRewardCardViewState.Content.Added): Unit = encoder.encodeStructure(descriptor) {
        SwiftlyRewardCardViewState.Content.Added.`write$Self`(value, this@encodeStructure, descriptor)
    }

    /**
     * The casts of $childSerializers entries to imageSource and click-handler serializers are
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SwiftlyRewardCardViewState.Content.Added = decoder.decodeStructure(descriptor) {
        // This is the same array that childSerializers reads for indices 2 and 6.
        val childSerializers = SwiftlyRewardCardViewState.Content.Added.`$childSerializers`
        // Locals start as null. An element missing from input leaves its local null and its bit in
        // seen clear.
        var visibilityTrackerViewState: SwiftlyVisibilityTrackerViewState? = null
        var buttonViewState: SwiftlyButtonViewState? = null
        var zalsaNoBadge: SwiftlyZalsaNoBadgeViewState? = null
        var expirationDate: String? = null
        var id: String? = null
        var internalId: String? = null
        var imageSource: SwiftlyImageSource? = null
        var imageSourceUrl: String? = null
        var brandText: String? = null
        var valueText: String? = null
        var onCardClick: ((Any?) -> Unit)? = null
        var descriptionText: String? = null
        var buttonText: String? = null
        // Bit n is set once element n has been decoded
        var seen = 0

        // Reads index/value pairs in whatever order the decoder yields them until DECODE_DONE. A
        // repeated index decodes again and overwrites the local, while its bit simply stays set.
        do {
            // Indices above 12 throw UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decodeStringElement(descriptor, index)
                    seen = seen or 0x1
                }
                1 -> {
                    internalId = decodeStringElement(descriptor, index)
                    seen = seen or 0x2
                }
                2 -> {
                    imageSource = decodeSerializableElement(descriptor, index, childSerializers[2] as KSerializer<SwiftlyImageSource>, imageSource)
                    seen = seen or 0x4
                }
                3 -> {
                    imageSourceUrl = decodeStringElement(descriptor, index)
                    seen = seen or 0x8
                }
                4 -> {
                    brandText = decodeStringElement(descriptor, index)
                    seen = seen or 0x10
                }
                5 -> {
                    valueText = decodeNullableSerializableElement(descriptor, index, String.serializer(), valueText)
                    seen = seen or 0x20
                }
                6 -> {
                    onCardClick = decodeSerializableElement(descriptor, index, childSerializers[6] as KSerializer<(Any?) -> Unit>, onCardClick)
                    seen = seen or 0x40
                }
                7 -> {
                    descriptionText = decodeStringElement(descriptor, index)
                    seen = seen or 0x80
                }
                8 -> {
                    visibilityTrackerViewState = decodeNullableSerializableElement(descriptor, index, SwiftlyVisibilityTrackerViewStateSerializer, visibilityTrackerViewState)
                    seen = seen or 0x100
                }
                9 -> {
                    // expirationDate is required but nullable. An explicit null is stored and
                    // still sets bit 0x200, so it counts as present.
                    expirationDate = decodeNullableSerializableElement(descriptor, index, String.serializer(), expirationDate)
                    seen = seen or 0x200
                }
                10 -> {
                    // buttonText is a required non-null string, decoded directly like the other
                    // plain strings.
                    buttonText = decodeStringElement(descriptor, index)
                    seen = seen or 0x400
                }
                11 -> {
                    // The current zalsaNoBadge is passed as the previous value for the decoder to
                    // use if the element repeats.
                    zalsaNoBadge = decodeNullableSerializableElement(descriptor, index, SwiftlyZalsaNoBadgeViewStateSerializer, zalsaNoBadge)
                    seen = seen or 0x800
                }
                12 -> {
                    buttonViewState = decodeSerializableElement(descriptor, index, SwiftlyButtonViewStateSerializer, buttonViewState)
                    seen = seen or 0x1000
                }
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        // seen is passed first, followed by the values in index order. Example: if only the
        // required elements 1 to 7, 9 and 10 arrive, seen is 0xFE+0x200+0x400 = 0x6FE. If all
        // thirteen arrive, seen is 0x1FFF.
        SwiftlyRewardCardViewState.Content.Added(
            seen,
            id,
            internalId,
            imageSource,
            imageSourceUrl,
            brandText,
            valueText,
            onCardClick,
            descriptionText,
            visibilityTrackerViewState,
            expirationDate,
            buttonText,
            zalsaNoBadge,
            buttonViewState,
            null,
        )
    }
}
