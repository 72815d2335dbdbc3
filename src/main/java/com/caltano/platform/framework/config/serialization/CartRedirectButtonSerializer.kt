/*
 * Converts CartRedirectButton values to and from a structure holding a type name and, for delivery
 * services, a url. The reader pulls elements in a fixed order: first the type, then for DoorDash,
 * UberEats and Instacart the url. The writer emits them in that same order. Any type the reader
 * cannot match and any exception caught during decoding yield the first of the default
 * EcommConfiguration's cart redirect buttons rather than an error.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.CartRedirectButton
import com.caltano.platform.framework.config.EcommConfiguration
import com.caltano.platform.util.logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CartRedirectButtonSerializer : KSerializer<CartRedirectButton> {
    /**
     * Element 0 is the type name and element 1 the optional url; deserialize and serialize address
     * these by index, so reordering them here changes the wire layout.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CartRedirectButton") {
        element<String>("type")
        element<String>("url", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): CartRedirectButton =
        try {
            decoder.decodeStructure(descriptor) {
                // Only one index is read before the type is needed, so the type must arrive as
                // element 0; given {"url":"u","type":"DoorDash"} the first index is 1, type
                // becomes empty and the default button is returned.
                val index = decodeElementIndex(descriptor)

                val type = when (index) {
                    0 -> decodeStringElement(descriptor, index)
                    else -> {
                        logger.e { "Unexpected index when deserializing $this" }
                        ""
                    }
                }

                // The url-bearing types read the next element index and pass it unchecked to
                // decodeStringElement, so {"type":"DoorDash","url":"u"} yields DoorDash("u").
                when (type) {
                    "Coupons" -> CartRedirectButton.Coupons
                    "ShoppingList" -> CartRedirectButton.ShoppingList
                    "DoorDash" ->
                        CartRedirectButton.DoorDash(
                            decodeStringElement(descriptor, decodeElementIndex(descriptor)),
                        )

                    "UberEats" ->
                        CartRedirectButton.UberEats(
                            decodeStringElement(descriptor, decodeElementIndex(descriptor)),
                        )

                    "Instacart" ->
                        CartRedirectButton.Instacart(
                            decodeStringElement(descriptor, decodeElementIndex(descriptor)),
                        )

                    else -> EcommConfiguration.default().cartRedirectButtons.first
                }
            }
        } catch (e: Exception) {
            // An exception thrown while decoding is logged and replaced with the default button,
            // so a malformed entry degrades to a fallback instead of aborting the enclosing
            // decode.
            val errorMsg = "Exception when deserializing: $e"
            logger.e { errorMsg }
            EcommConfiguration.default().cartRedirectButtons.first
        }

    override fun serialize(
        encoder: Encoder,
        value: CartRedirectButton,
    ) = encoder.encodeStructure(descriptor) {
        // Type names match the strings the reader compares against, and url is written at index 1
        // only for variants that hold one.
        when (value) {
            CartRedirectButton.Coupons -> {
                encodeStringElement(descriptor, 0, "Coupons")
            }

            CartRedirectButton.ShoppingList -> {
                encodeStringElement(descriptor, 0, "ShoppingList")
            }

            is CartRedirectButton.DoorDash -> {
                encodeStringElement(descriptor, 0, "DoorDash")
                encodeStringElement(descriptor, 1, value.url)
            }

            is CartRedirectButton.UberEats -> {
                encodeStringElement(descriptor, 0, "UberEats")
                encodeStringElement(descriptor, 1, value.url)
            }

            is CartRedirectButton.Instacart -> {
                encodeStringElement(descriptor, 0, "Instacart")
                encodeStringElement(descriptor, 1, value.url)
            }
        }
    }
}
