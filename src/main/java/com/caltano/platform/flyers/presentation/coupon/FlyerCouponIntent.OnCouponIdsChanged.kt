package com.caltano.platform.flyers.presentation.coupon

/**
 * Intent carrying a new list of coupon ids; the type allows empty or duplicate entries.
 */
public data class OnCouponIdsChanged(
    public val couponIds: List<String>,
) : FlyerCouponIntent()
