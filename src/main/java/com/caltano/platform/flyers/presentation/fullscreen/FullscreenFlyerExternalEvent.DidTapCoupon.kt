package com.caltano.platform.flyers.presentation.fullscreen

/**
 * Carries only the coupon id; nothing else about the tap.
 */
data class DidTapCoupon(val couponId: String) : FullscreenFlyerExternalEvent()
