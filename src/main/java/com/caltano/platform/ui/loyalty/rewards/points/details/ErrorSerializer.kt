/*
 * Converts RewardPointsHistoryDetailsContentViewState.Error to and from kotlinx.serialization
 * formats as a structure with two elements, "id" and "emptyStateViewState". Decoding reads
 * elements in whatever order the decoder reports them and records the ones it has seen in a bit
 * mask. It then checks the mask and builds the Error. Encoding hands the field writes to the Error
 * class's write$Self.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Deprecated("")
object ErrorSerializer : GeneratedSerializer<RewardPointsHistoryDetailsContentViewState.Error> {
  /**
   * The order of addElement calls fixes the indexes: id is 0 and optional, and emptyStateViewState
   * is 1 and required. childSerializers must list its serializers in this same order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("Error", this, 2).apply {
    addElement("id", true)
    addElement("emptyStateViewState", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    SwiftlyEmptyStateViewState.serializer()
  )

  override fun deserialize(decoder: Decoder): RewardPointsHistoryDetailsContentViewState.Error {
    val descriptor = descriptor
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    var id: String? = null
    var emptyStateViewState: SwiftlyEmptyStateViewState? = null
    // Value 1 marks id and value 2 marks emptyStateViewState; for example, input holding only the
    // empty state leaves seenMask at 2.
    var seenMask = 0
    var reading = true
    while (reading) {
      val index: Int = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          id = compositeDecoder.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          // If the key repeats, the earlier decoded value is passed in as previousValue.
          emptyStateViewState = compositeDecoder.decodeSerializableElement(
              descriptor = descriptor,
              index = 1,
              deserializer = SwiftlyEmptyStateViewState.serializer(),
              previousValue = emptyStateViewState
          )
          seenMask = seenMask or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The empty state is required; the id falls back to its default
    if (seenMask and 2 == 0) {
      throw MissingFieldException("emptyStateViewState", descriptor.serialName)
    }
    return RewardPointsHistoryDetailsContentViewState.Error(
        id = id ?: "",
        emptyStateViewState = emptyStateViewState!!
    )
  }

  override fun serialize(encoder: Encoder, value: RewardPointsHistoryDetailsContentViewState.Error) {
    val descriptor: SerialDescriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // write$Self must run between beginStructure and endStructure so its writes land inside this
    // structure.
    RewardPointsHistoryDetailsContentViewState.Error.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
