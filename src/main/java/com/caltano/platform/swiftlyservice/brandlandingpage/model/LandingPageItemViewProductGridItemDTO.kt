/*
 * Kotlinx-serializable model of a product-grid item in a brand landing page view, holding separate
 * lists of product strings and UPC strings.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without "products", "upcs" or "type"; "title" alone is optional and defaults to
 * null.
 */
@Serializable
public data class LandingPageItemViewProductGridItemDTO(
    @SerialName("products")
    public val products: List<String>,
    @SerialName("upcs")
    public val upcs: List<String>,
    @SerialName("type")
    public val type: String,
    @SerialName("title")
    public val title: String? = null
)
