/*
 * Describes one item on a flyer page. The Type is required, while the item ids, area rectangle,
 * link, brand and product text, price, alt text and tap target are all optional and null when
 * absent.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlyerItem(
    val type: Type,
    val itemId: List<String>? = null,
    val areaRect: Rectangle? = null,
    val externalUrl: String? = null,
    val brand: String? = null,
    val name: String? = null,
    val offerDescription: String? = null,
    val regularPrice: String? = null,
    val altText: String? = null,
    val subtitle: String? = null,
    val subtitleNote: String? = null,
    val description: String? = null,
    val tapTargetId: String? = null,
) {
    /**
     * Values: URL,VIDEO,PRODUCT,COUPON
     */
    @Serializable
    enum class Type(val value: String) {
        @SerialName("URL") URL("URL"),
        @SerialName("VIDEO") VIDEO("VIDEO"),
        @SerialName("PRODUCT") PRODUCT("PRODUCT"),
        @SerialName("COUPON") COUPON("COUPON");

        /**
         * Returns the wire string, so PRODUCT.toString() is "PRODUCT" and not a different form of
         * the name.
         */
        override fun toString(): String = value
    }
}
