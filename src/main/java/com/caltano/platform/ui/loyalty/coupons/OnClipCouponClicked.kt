package com.caltano.platform.ui.loyalty.coupons

/**
 * Intent carrying the ID of the coupon whose clip action was tapped.
 */
internal data class OnClipCouponClicked(
    val couponId: String,
) : CouponsListIntent()
