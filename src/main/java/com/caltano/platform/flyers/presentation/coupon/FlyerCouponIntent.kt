/*
 * Sealed intents of the flyer coupon sheet: flyer context updates, coupon id changes, card and
 * clip taps, the view-all tap and the sign-in dialog's outcomes.
 */
package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.framework.mvi.Intent

/** What the flyer coupon sheet can be asked to do. */
public sealed class FlyerCouponIntent : Intent {
    /**
     * flyerType and pageId may be null. FlyerCouponModelStateFactory starts the sheet with
     * pageNumber 0 and flyerType null, and this intent is what replaces them.
     */
    public data class OnUpdateFlyerType(
        public val flyerId: String,
        public val flyerType: String?,
        public val storeId: String,
        public val pageId: String?,
        public val pageNumber: Int,
    ) : FlyerCouponIntent()

    public data class OnCouponIdsChanged(
        public val couponIds: List<String>,
    ) : FlyerCouponIntent()

    public data class OnCouponClicked(
        public val couponId: String,
    ) : FlyerCouponIntent()

    public data class OnClipCouponClicked(
        public val couponId: String,
    ) : FlyerCouponIntent()

    public data object OnViewAllCoupons : FlyerCouponIntent()

    public data object OnSignInDialogActionClicked : FlyerCouponIntent()

    public data object OnSignUpDialogActionClicked : FlyerCouponIntent()

    public data object OnLogInDialogDismissed : FlyerCouponIntent()
}
