package com.caltano.platform.flyers.presentation.coupon

/**
 * Carries a whole list of coupon ids; the type allows the list to be empty.
 */
public data class DidTapViewAllCoupons(
    public val couponIds: List<String>,
) : FlyerCouponExternalEvent()
