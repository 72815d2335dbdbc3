package com.caltano.platform.flyers.presentation.allcoupons

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the all-coupons screen of a flyer asks its router for. */
sealed class ViewAllCouponsExternalEvent : ExternalEvent {
    data object DidClickSignIn : ViewAllCouponsExternalEvent()

    data object DidClickSignUp : ViewAllCouponsExternalEvent()
}
