/*
 * Serializable coupon list with optional current and available orderings, which decode as null
 * when missing from the input.
 */
package com.caltano.platform.swiftlyservice.search.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDto(
    val coupons: List<Coupon>,
    val currentOrdering: CouponOrderingDisplay? = null,
    val availableOrderings: List<CouponOrderingDisplay>? = null,
)
