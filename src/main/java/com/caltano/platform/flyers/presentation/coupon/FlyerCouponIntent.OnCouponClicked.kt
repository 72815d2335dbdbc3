package com.caltano.platform.flyers.presentation.coupon

/**
 * Intent for tapping a coupon, distinct from the clip intent despite the same payload.
 */
public data class OnCouponClicked(
    public val couponId: String,
) : FlyerCouponIntent()
