package com.caltano.platform.domain.loyalty.models.coupons

/**
 * Both fields are non-null, unlike ObbeTix, so each order always has a displayName.
 */
data class CouponOrderDisplay(
    val id: String,
    val displayName: String
)
