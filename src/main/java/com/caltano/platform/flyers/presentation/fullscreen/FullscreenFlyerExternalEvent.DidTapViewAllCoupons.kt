package com.caltano.platform.flyers.presentation.fullscreen

/**
 * The list may be empty; order and duplicates are kept as given.
 */
data class DidTapViewAllCoupons(val couponIds: List<String>) : FullscreenFlyerExternalEvent()
