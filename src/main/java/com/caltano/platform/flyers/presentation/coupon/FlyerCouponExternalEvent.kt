/*
 * Sealed events the flyer coupon sheet sends out: a tapped card, a view-all request with its ids,
 * and the sign-in and sign-up choices.
 */
package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the flyer coupon sheet hands on to its router. */
public sealed class FlyerCouponExternalEvent : ExternalEvent {
    public data class DidTapCouponCard(
        public val couponId: String,
    ) : FlyerCouponExternalEvent()

    /**
     * The list has the same shape as FlyerFullscreenScreen.ViewAllCoupons.couponIds.
     */
    public data class DidTapViewAllCoupons(
        public val couponIds: List<String>,
    ) : FlyerCouponExternalEvent()

    public data object DidClickSignIn : FlyerCouponExternalEvent()

    public data object DidClickSignUp : FlyerCouponExternalEvent()
}
