/*
 * Serializable coupon entry where only title is required; the other fields default to null when
 * absent.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponPreview(
    val title: String,
    val displayIntent: RetailerDisplayIntent? = null,
    val categoryId: String? = null,
    val ad: SponsoredAd? = null
)
