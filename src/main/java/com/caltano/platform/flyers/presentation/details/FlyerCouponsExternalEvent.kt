/*
 * Defines the events the coupons section sends outward for another component to handle: a coupon
 * press by id, an ad click, and sign-in or sign-up taps.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class FlyerCouponsExternalEvent : ExternalEvent {

    data class DidPressCoupon(val couponId: String) : FlyerCouponsExternalEvent()

    /**
     * Carries the ad action's name, target and type as received.
     */
    data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType
    ) : FlyerCouponsExternalEvent()
    data object DidClickSignIn : FlyerCouponsExternalEvent()
    data object DidClickSignUp : FlyerCouponsExternalEvent()
}
