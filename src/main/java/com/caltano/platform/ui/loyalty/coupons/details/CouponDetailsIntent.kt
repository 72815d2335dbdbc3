/*
 * Lists every request the details screen can send its view model. Each is a parameterless data
 * object, so an intent is one shared instance with no data of its own.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.framework.mvi.Intent

/**
 * What the coupon (and rebate) details screen asks of its view model.
 */
sealed class CouponDetailsIntent : Intent {
    data object OnRefresh : CouponDetailsIntent()
    data object OnCouponCtaSelected : CouponDetailsIntent()
    data object OnCategoryButtonClicked : CouponDetailsIntent()
    data object OnCashBackAlertClicked : CouponDetailsIntent()
    data object OnScanButtonClicked : CouponDetailsIntent()
    data object OnLoginDialogDismissed : CouponDetailsIntent()
    data object OnSignInDialogActionClicked : CouponDetailsIntent()
    data object OnSignUpDialogActionClicked : CouponDetailsIntent()
    data object OnTermsAndConditionsLinkClicked : CouponDetailsIntent()
    /**
     * The locked receipt submission dialog has one intent for confirming and a separate one for
     * dismissing.
     */
    data object OnLockedReceiptSubmissionDialogConfirmed : CouponDetailsIntent()
    data object OnLockedReceiptSubmissionDialogDismissed : CouponDetailsIntent()
    data object OnContactSupportClicked : CouponDetailsIntent()
    data object OnCouponClippedDialogDismissed : CouponDetailsIntent()
}
