/*
 * Reads and writes CardConfig.Bottom as a type string plus an Int value used only by the Banner
 * and DynamicBanner variants. deserialize is order-dependent: type must be the first element, and
 * value, when needed, must come directly after it. Any other layout, an unknown type or a decoding
 * exception falls back to the default loyalty card's bottom config.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.CardConfig
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.util.logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object BottomSerializer : KSerializer<CardConfig.Bottom> {
    override val descriptor = buildClassSerialDescriptor("Bottom") {
        element<String>("type")
        element<Int>("value")
    }

    override fun deserialize(decoder: Decoder): CardConfig.Bottom {
        return try {
            decoder.decodeStructure(descriptor) {
                // Only index 0 is accepted as the first element. If value arrives first, type
                // becomes empty, and the else branch below returns the default config.
                val type =
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> decodeStringElement(descriptor, index)
                        else -> {
                            logger.e { "Unexpected index when deserializing $this" }
                            ""
                        }
                    }
                when (type) {
                    "Id" -> CardConfig.Bottom.Id
                    "Barcode" -> CardConfig.Bottom.Barcode
                    "Banner" -> {
                        // The next index is passed on unchecked. If reading the Int fails,
                        // runCatching supplies 1500 from a throwaway Banner(1500). For example,
                        // {"type":"Banner","value":"x"} decodes to Banner(1500).
                        val elementIndex = decodeElementIndex(descriptor)
                        val value = runCatching { decodeIntElement(descriptor, elementIndex) }.getOrElse { CardConfig.Bottom.Banner(1500).value }
                        CardConfig.Bottom.Banner(value)
                    }

                    "DynamicBanner" -> {
                        // Same recovery as Banner: a failed Int read gives the value of
                        // DynamicBanner(1500).
                        val elementIndex = decodeElementIndex(descriptor)
                        val value =
                            runCatching { decodeIntElement(descriptor, elementIndex) }.getOrElse { CardConfig.Bottom.DynamicBanner(1500).value }
                        CardConfig.Bottom.DynamicBanner(value)
                    }

                    else -> LoyaltyConfiguration.default().walletConfig.cardConfig.bottomConfig
                }
            }
        } catch (e: Exception) {
            logger.e { "Exception when deserializing: $e" }
            LoyaltyConfiguration.default().walletConfig.cardConfig.bottomConfig
        }
    }

    override fun serialize(encoder: Encoder, value: CardConfig.Bottom) {
        encoder.encodeStructure(descriptor) {
            when (value) {
                // Id and Barcode write only the type. The banner variants write value at index 1
                // right after type, which matches the order deserialize requires.
                CardConfig.Bottom.Id -> encodeStringElement(descriptor, 0, "Id")
                CardConfig.Bottom.Barcode -> encodeStringElement(descriptor, 0, "Barcode")
                is CardConfig.Bottom.Banner -> {
                    encodeStringElement(descriptor, 0, "Banner")
                    encodeIntElement(descriptor, 1, value.value)
                }

                is CardConfig.Bottom.DynamicBanner -> {
                    encodeStringElement(descriptor, 0, "DynamicBanner")
                    encodeIntElement(descriptor, 1, value.value)
                }
            }
        }
    }
}
