/*
 * Serializable title with an optional display intent, category id and ad, all null by default.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductPreview(
    val title: String,
    val displayIntent: RetailerDisplayIntent? = null,
    val categoryId: String? = null,
    val ad: SponsoredAd? = null
)
