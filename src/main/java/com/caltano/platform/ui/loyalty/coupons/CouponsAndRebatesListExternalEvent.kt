/*
 * Lists the events the coupons-and-rebates list reports to its host: sign-in and sign-up,
 * empty-state and store-selection taps, item taps, and "view all" requests.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.objects.ListOfPairs

sealed class CouponsAndRebatesListExternalEvent: ExternalEvent {
    data object DidClickSignIn: CouponsAndRebatesListExternalEvent()
    data object DidClickSignUp: CouponsAndRebatesListExternalEvent()
    data object DidClickEmptyStateButton: CouponsAndRebatesListExternalEvent()
    data object DidPressSelectStore: CouponsAndRebatesListExternalEvent()
    /**
     * Coupon taps always carry screen attributes, but rebate taps may pass null.
     */
    data class DidClickCoupon(val couponId: String, val screenAttributes: ListOfPairs<String, String>): CouponsAndRebatesListExternalEvent()
    data class DidClickRebate(val rebateId: String, val screenAttributes: ListOfPairs<String, String>?): CouponsAndRebatesListExternalEvent()
    /**
     * Both "view all" events may carry a null fetch mode or headline, so receivers must handle
     * either being absent.
     */
    data class DidClickViewAllCoupons(val dataFetchParam: CouponsAndRebatesListDataFetchMode?, val headlineTitle: String?): CouponsAndRebatesListExternalEvent()
    data class DidClickViewAllRebates(val dataFetchParam: CouponsAndRebatesListDataFetchMode?, val headlineTitle: String?): CouponsAndRebatesListExternalEvent()
}
