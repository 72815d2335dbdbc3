// Relies on kotlinx.serialization internals that plugin-generated serializers use
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.caltano.platform.ui.componentCore

import kotlinx.serialization.InternalSerializationApi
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

/**
 * Converts SwiftlyHorizontalListViewState.Products to and from a structure of five named elements;
 * decoding takes the elements in whatever order the input gives them, and encoding hands all field
 * writing to the class's own write$Self.
 */
@Deprecated("This class should never have been public. Please use serializer function instead")
public object `SwiftlyHorizontalListViewState$Products$$serializer` :
    GeneratedSerializer<SwiftlyHorizontalListViewState.Products> {
  /**
   * The order of addElement calls fixes the indices 0 to 4 that deserialize switches on and the
   * bit each one sets in the mask; true marks id and isSkeleton as optional, while headline, ad
   * placement and product list are declared required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState.Products", this, 5).apply {
    addElement("id", true)
    addElement("isSkeleton", true)
    addElement("headlineViewState", false)
    addElement("adPlacementViewState", false)
    addElement("productViewStates", false)
  }

  /**
   * Serializers are returned in descriptor index order; only element 3 is wrapped as nullable, so
   * an ad placement written as null can pass through, while elements 2 and 4 come straight from
   * the class's shared array.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = SwiftlyHorizontalListViewState.Products.`$childSerializers`
    return arrayOf(StringSerializer, BooleanSerializer, childSerializers[2],
        (childSerializers[3] as KSerializer<SwiftlyAdPlacementViewState>).nullable, childSerializers[4])
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SwiftlyHorizontalListViewState.Products {
    val descriptor = descriptor
    val decoder_ = decoder.beginStructure(descriptor)
    val childSerializers = SwiftlyHorizontalListViewState.Products.`$childSerializers`
    // Bit i is set once element i has been read; input carrying only headline, ad placement and
    // products leaves the mask at 0b11100, which is 28, with the id and isSkeleton bits clear.
    var bitMask0 = 0
    var id: String? = null

    var isSkeleton = false

    var headlineViewState: SwiftlyHeadlineViewState? = null

    var adPlacementViewState: SwiftlyAdPlacementViewState? = null

    var productViewStates: List<SwiftlyProductViewState>? = null

    do {
      // Indices come in input order, not necessarily 0 to 4; an index outside that range throws
      // UnknownFieldException.
      when (val index = decoder_.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 -> {
          id = decoder_.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }

        1 -> {
          isSkeleton = decoder_.decodeBooleanElement(descriptor, 1)
          bitMask0 = bitMask0 or 0b10
        }

        2 -> {
          // The value read so far is passed as the previous value, so a key that appears twice is
          // decoded with the earlier result available.
          headlineViewState =
              decoder_.decodeSerializableElement(descriptor, 2,
                  childSerializers[2] as KSerializer<SwiftlyHeadlineViewState>, headlineViewState)
          bitMask0 = bitMask0 or 0b100
        }

        3 -> {
          // A null read here still sets bit 3, so an element that is present but null stays
          // distinct from one that is absent.
          adPlacementViewState =
              decoder_.decodeNullableSerializableElement(descriptor, 3,
                  childSerializers[3] as KSerializer<SwiftlyAdPlacementViewState?>, adPlacementViewState)
          bitMask0 = bitMask0 or 0b1000
        }

        4 -> {
          productViewStates =
              decoder_.decodeSerializableElement(descriptor, 4,
                  childSerializers[4] as KSerializer<List<SwiftlyProductViewState>>, productViewStates)
          bitMask0 = bitMask0 or 0b10000
        }

        else -> throw UnknownFieldException(index)
      }
    }
    // The loop ends only through the break on DECODE_DONE or a thrown exception.
    while (true)
    decoder_.endStructure(descriptor)
    // Serialization constructor: the mask tells which fields were present in the input
    return SwiftlyHorizontalListViewState.Products(bitMask0, id, isSkeleton, headlineViewState,
        adPlacementViewState, productViewStates, null)
  }

  override fun serialize(encoder: Encoder, `value`: SwiftlyHorizontalListViewState.Products) {
    val descriptor = descriptor
    val encoder_ = encoder.beginStructure(descriptor)
    SwiftlyHorizontalListViewState.Products.`write$Self`(value, encoder_, descriptor)
    encoder_.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
