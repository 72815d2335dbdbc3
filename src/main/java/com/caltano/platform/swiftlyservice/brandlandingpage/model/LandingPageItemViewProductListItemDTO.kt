/*
 * Serializable landing page item listing product and UPC strings under a type.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Title may be absent when decoding, since it defaults to null.
 */
@Serializable
public data class LandingPageItemViewProductListItemDTO(
    public val products: List<String>,
    public val upcs: List<String>,
    public val type: String,
    public val title: String? = null
)
