/*
 * Reads and writes BottomSegmentStaticImage as a structure of three string fields: type, url and
 * fallback. deserialize collects whatever fields arrive, in any order, and then picks the variant
 * from type. An unknown type or any exception during decoding yields the default loyalty wallet
 * image instead of failing. serialize writes only type for None, and all three fields for Remote.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.BottomSegmentStaticImage
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.util.logger
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object BottomSegmentStaticImageSerializer : KSerializer<BottomSegmentStaticImage> {
    override val descriptor = buildClassSerialDescriptor("BottomSegmentStaticImage") {
        element<String>("type")
        element<String>("url")
        element<String>("fallback")
    }

    override fun deserialize(decoder: Decoder): BottomSegmentStaticImage {
        return try {
            decoder.decodeStructure(descriptor) {
                // Fields absent from the input keep these initial values, so a Remote entry
                // without url or fallback still decodes.
                var type = ""
                var url = ""
                var fallback = ""
                while (true) {
                    // -1 is the end-of-structure marker. Other indices follow the descriptor's
                    // element order: 0 type, 1 url, 2 fallback.
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 -> break
                        0 -> type = decodeStringElement(descriptor, index)
                        1 -> url = decodeStringElement(descriptor, index)
                        2 -> fallback = decodeStringElement(descriptor, index)
                        else -> {
                            logger.e { "Unexpected index when deserializing: $index" }
                            // An index beyond the three elements stops reading early; fields read
                            // before it are kept and still used below.
                            break
                        }
                    }
                }
                when (type) {
                    "None" -> BottomSegmentStaticImage.None
                    "Remote" -> BottomSegmentStaticImage.Remote(url, fallback)
                    else -> LoyaltyConfiguration.default().walletConfig.bottomSegmentStaticImage
                }
            }
        } catch (e: Exception) {
            logger.e { "Exception when deserializing: $e" }
            LoyaltyConfiguration.default().walletConfig.bottomSegmentStaticImage
        }
    }

    override fun serialize(encoder: Encoder, value: BottomSegmentStaticImage) {
        encoder.encodeStructure(descriptor) {
            when (value) {
                // None writes only the type, which is why deserialize must tolerate missing url
                // and fallback.
                BottomSegmentStaticImage.None -> encodeStringElement(descriptor, 0, "None")
                is BottomSegmentStaticImage.Remote -> {
                    encodeStringElement(descriptor, 0, "Remote")
                    encodeStringElement(descriptor, 1, value.url)
                    encodeStringElement(descriptor, 2, value.fallback)
                }
            }
        }
    }
}
