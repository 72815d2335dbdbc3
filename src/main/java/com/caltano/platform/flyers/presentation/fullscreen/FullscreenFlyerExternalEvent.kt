/*
 * Sealed events the full-screen flyer sends to its router: coupon and URL taps, view-all requests,
 * and the sign-in and sign-up choices.
 */
package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the full-screen flyer hands on to its router. */
sealed class FullscreenFlyerExternalEvent : ExternalEvent {
    data class DidTapCoupon(val couponId: String) : FullscreenFlyerExternalEvent()

    data class DidTapUrl(val url: String) : FullscreenFlyerExternalEvent()

    data class DidTapViewAllCoupons(val couponIds: List<String>) : FullscreenFlyerExternalEvent()

    /**
     * storeId is required here, unlike FlyerFullscreenScreen.ViewAllProducts, whose storeId is
     * nullable.
     */
    data class DidTapViewAllProducts(val storeId: String, val upcs: List<String>) : FullscreenFlyerExternalEvent()

    data object DidClickSignIn : FullscreenFlyerExternalEvent()

    data object DidClickSignUp : FullscreenFlyerExternalEvent()
}
