package com.caltano.platform.framework.config.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a sealed class whose members carry no data as the member's simple name, such as
 * "AllElements", and reads it back through [fromString].
 */
abstract class SimpleSealedClassSerializer<T : Any>(name: String) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    abstract fun fromString(value: String): T

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(value::class.simpleName.orEmpty())
    }

    override fun deserialize(decoder: Decoder): T = fromString(decoder.decodeString())
}
