package com.caltano.platform.flyers.presentation.coupon

/**
 * Intent for clipping a single coupon. It is kept separate from the plain tap intent.
 */
public data class OnClipCouponClicked(
    public val couponId: String,
) : FlyerCouponIntent()
