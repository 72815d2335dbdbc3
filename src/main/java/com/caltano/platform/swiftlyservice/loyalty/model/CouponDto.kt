/*
 * Serializable coupon list bundled with the orderings on offer; currentOrdering may be omitted in
 * input and then defaults to null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDto (
    val coupons: List<Coupon>,
    val availableOrderings: List<CouponOrderingDisplay>,
    val currentOrdering: CouponDtoCurrentOrdering? = null,
)
