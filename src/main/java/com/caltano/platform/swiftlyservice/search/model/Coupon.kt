/*
 * Holds one coupon as a kotlinx-serializable data class.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

/**
 * Only id and state must be present; the rest default to null when missing.
 */
@Serializable
data class Coupon(
    val id: String,
    val state: CouponState,
    val tag: CouponTags? = null,
    val imageThumbnailUrl: String? = null,
    val imageDetailsUrl: String? = null,
    val value: String? = null,
    val displayValue: String? = null,
    val brandName: String? = null,
    val description: String? = null,
    val expireDateString: String? = null,
    val categories: List<OfferV2Category>? = null,
)
