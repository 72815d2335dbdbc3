/*
 * Ad placement reference with an optional placement id, screen name and category id.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class SponsoredAd(
    val placementId: String? = null,
    val screenName: String? = null,
    val categoryId: String? = null,
)
