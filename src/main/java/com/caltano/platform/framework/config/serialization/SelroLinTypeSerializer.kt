/*
 * Converts SelroLinType values to and from a structure of a type name plus optional url and text.
 * The reader collects elements by index, maps the type name to a variant, and fills url and text
 * only for the variants that take them. An unknown or missing type, like any exception caught
 * during decoding, resolves to the first tile of the default nav tiles menu configuration, or to
 * Products when that list is empty. The writer emits the same type names the reader matches.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.config.NavTilesMenuConfiguration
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

object SelroLinTypeSerializer : KSerializer<SelroLinType> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("SelroLinType") {
            // Element 0 selects the variant; url at index 1 is used only by Shop and ShopTile, and
            // text at index 2 only by the tile variants.
            element<String>("type")
            element<String>("url", isOptional = true)
            element<String>("text", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): SelroLinType =
        try {
            decoder.decodeStructure(descriptor) {
                var type: String? = null
                var url: String? = null
                var text: String? = null

                // Elements may arrive in any order, but an unexpected index is logged and stops
                // the loop, so any field not read before it stays null.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> type = decodeStringElement(descriptor, index)
                        1 -> url = decodeStringElement(descriptor, index)
                        2 -> text = decodeStringElement(descriptor, index)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> {
                            logger.e { "Unexpected index when deserializing: $index" }
                            break
                        }
                    }
                }

                // {"type":"ShopTile","url":"u"} gives ShopTile(text = null, url = "u"); Shop and
                // ShopTile get an empty url when none was sent, and a missing or unknown type maps
                // to null.
                val navType = when (type) {
                    "Coupons" -> SelroLinType.Coupons
                    "Products" -> SelroLinType.Products
                    "WeeklyAds" -> SelroLinType.WeeklyAds
                    "List" -> SelroLinType.List
                    "Shop" -> SelroLinType.Shop(url.orEmpty())
                    "ShopTile" -> SelroLinType.ShopTile(
                        text = text,
                        url = url.orEmpty(),
                    )
                    "CouponsTile" -> SelroLinType.CouponsTile(text = text)
                    "ProductsTile" -> SelroLinType.ProductsTile(text = text)
                    "WeeklyAdsTile" -> SelroLinType.WeeklyAdsTile(text = text)
                    "ListTile" -> SelroLinType.ListTile(text = text)
                    else -> null
                }

                // A null navType, for example from {"type":"Banner"}, is replaced by the first
                // default nav tile, and by Products only if the default tile list is empty.
                navType ?: NavTilesMenuConfiguration.default()
                    .navTiles.firstOrNull()
                    ?: SelroLinType.Products
            }
        } catch (e: Exception) {
            // The exception is logged in its string form and not rethrown, so one bad entry does
            // not fail the surrounding decode.
            val errorMsg = "Exception when deserializing: $e"
            logger.e { errorMsg }
            // Return safe fallback: first tile from default config, or Products if
            // that's empty
            NavTilesMenuConfiguration.default()
                .navTiles.firstOrNull()
                ?: SelroLinType.Products
        }

    override fun serialize(
        encoder: Encoder,
        value: SelroLinType,
    ) = encoder.encodeStructure(descriptor) {
        // Each branch writes the type name at index 0; url and text follow only for variants that
        // carry them.
        when (value) {
            SelroLinType.Coupons -> {
                encodeStringElement(descriptor, 0, "Coupons")
            }

            SelroLinType.Products -> {
                encodeStringElement(descriptor, 0, "Products")
            }

            SelroLinType.WeeklyAds -> {
                encodeStringElement(descriptor, 0, "WeeklyAds")
            }

            SelroLinType.List -> {
                encodeStringElement(descriptor, 0, "List")
            }

            is SelroLinType.ShopTile -> {
                encodeStringElement(descriptor, 0, "ShopTile")
                // text at index 2 is written before url at index 1; the reader collects by index,
                // so this order does not change the decoded ShopTile.
                value.text?.let { encodeStringElement(descriptor, 2, it) }
                encodeStringElement(descriptor, 1, value.url)
            }

            is SelroLinType.Shop -> {
                encodeStringElement(descriptor, 0, "Shop")
                encodeStringElement(descriptor, 1, value.url)
            }

            is SelroLinType.CouponsTile -> {
                encodeStringElement(descriptor, 0, "CouponsTile")
                // Tile variants write text only when non-null, and an absent text element decodes
                // back to a null text.
                value.text?.let { encodeStringElement(descriptor, 2, it) }
            }

            is SelroLinType.ProductsTile -> {
                encodeStringElement(descriptor, 0, "ProductsTile")
                value.text?.let { encodeStringElement(descriptor, 2, it) }
            }

            is SelroLinType.WeeklyAdsTile -> {
                encodeStringElement(descriptor, 0, "WeeklyAdsTile")
                value.text?.let { encodeStringElement(descriptor, 2, it) }
            }

            is SelroLinType.ListTile -> {
                encodeStringElement(descriptor, 0, "ListTile")
                value.text?.let { encodeStringElement(descriptor, 2, it) }
            }
        }
    }
}
