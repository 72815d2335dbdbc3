package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Coupon list screen. Data-class equality compares couponIds in order.
 */
public data class ViewAllCoupons(
    val couponIds: List<String>,
) : FlyerFullscreenScreen(ScreenName.FlyerTapCouponList)
