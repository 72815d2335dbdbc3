/*
 * Serializable sponsored preview: title is required, while display intent, category id and ad
 * default to null when absent.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class SponsoredProductPreview(
    val title: String,

    val displayIntent: RetailerDisplayIntent? = null,
    val categoryId: String? = null,

    val ad: SponsoredAd? = null,
)
