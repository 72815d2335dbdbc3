package com.caltano.platform.flyers.presentation.coupon

/**
 * External event that carries exactly one coupon id, the card the user tapped.
 */
public data class DidTapCouponCard(
    public val couponId: String,
) : FlyerCouponExternalEvent()
