/*
 * Converts ExternalUrl values to and from a three-element structure of url, display type and
 * optional display text. The reader collects elements by index in any order, then builds the
 * value, substituting defaults for anything missing or unrecognized. Any exception caught during
 * decoding produces an empty-url WebView value instead of propagating.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.DisplayType
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.util.logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ExternalUrlSerializer : KSerializer<ExternalUrl> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ExternalUrl") {
            element<String>("url")
            element<String>("displayType")
            element<String>("displayText", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ExternalUrl =
        try {
            decoder.decodeStructure(descriptor) {
                // Each field stays null until its element is seen, which lets elements arrive in
                // any order and leaves absent ones null.
                var url: String? = null
                var displayType: String? = null
                var displayText: String? = null

                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> url = decodeStringElement(descriptor, index)
                        1 -> displayType = decodeStringElement(descriptor, index)
                        2 -> displayText = decodeStringElement(descriptor, index)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> {
                            // An unexpected index is logged as a warning and the loop goes on to
                            // ask for the next index.
                            logger.w { "Unexpected index when deserializing ExternalUrl: $index" }
                        }
                    }
                }

                // A missing url becomes an empty string, a missing or unknown displayType such as
                // "Popup" becomes WebView, and displayText stays null when absent.
                ExternalUrl(
                    url = url.orEmpty(),
                    displayType =
                        when (displayType) {
                            "WebView" -> DisplayType.WebView
                            "ExternalBrowser" -> DisplayType.ExternalBrowser
                            else -> DisplayType.WebView
                        },
                    displayText = displayText,
                )
            }
        } catch (e: Exception) {
            // The fallback value has an empty url, so callers cannot tell a failed decode from an
            // entry that had no url.
            logger.e(e) { "Error deserializing ExternalUrl" }
            ExternalUrl(
                url = "",
                displayType = DisplayType.WebView,
                displayText = null,
            )
        }

    override fun serialize(
        encoder: Encoder,
        value: ExternalUrl,
    ) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.url)
        // displayType is written by its name, which the reader maps back only for WebView and
        // ExternalBrowser; displayText is written only when non-null, matching its optional
        // element.
        encodeStringElement(descriptor, 1, value.displayType.name)
        value.displayText?.let { encodeStringElement(descriptor, 2, it) }
    }
}
