/*
 * Holds coupons with an optional current order, null by default, and the selectable orders, empty
 * by default.
 */
package com.caltano.platform.domain.loyalty.models.coupons

data class CouponListInfo(
    val coupons: List<Coupon>,
    val currentOrder: CouponOrderDisplay? = null,
    val availableOrders: List<CouponOrderDisplay> = emptyList(),
)
