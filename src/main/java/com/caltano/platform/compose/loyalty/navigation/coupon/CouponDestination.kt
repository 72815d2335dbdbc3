package com.caltano.platform.compose.loyalty.navigation.coupon

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the coupon graph ("coupon"); each route is the path its composable is
 * registered under, before any arguments.
 */
sealed class CouponDestination(override val route: String) : NavigationDestination {
    override val name: String get() = route

    data object Menu : CouponDestination("coupon/menu")

    data object ClippedCoupons : CouponDestination("coupon/clippedCoupons")

    data object RedeemedCoupons : CouponDestination("coupon/redeemedCoupons")

    data object ObbeTix : CouponDestination("coupon/obbeTix")

    data object CouponDetails : CouponDestination("coupon/couponDetails")

    data object CashbackDetails : CouponDestination("coupon/cashbackDetails")
}
