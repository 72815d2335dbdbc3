package com.caltano.platform.ui.loyalty.coupons

/**
 * Intent carrying the ID of a tapped coupon, separate from clipping.
 */
internal data class OnCouponClicked(
    val couponId: String,
) : CouponsListIntent()
