/*
 * Lists every action the coupons list view model accepts as one sealed type, so its handler can
 * match them exhaustively. The four marked internal, three taps and the category change, can only
 * be built inside this module; the other intents are public.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.Intent

sealed class CouponsListIntent : Intent {
    data object OnViewAllClicked : CouponsListIntent()

    internal data class OnCouponClicked(
        val couponId: String,
    ) : CouponsListIntent()

    internal data class OnClipCouponClicked(
        val couponId: String,
    ) : CouponsListIntent()

    data object OnOrderingClicked : CouponsListIntent()

    internal data class OnRefineSheetOrderingClicked(
        val id: String,
    ) : CouponsListIntent()

    data object OnRefineSheetApplyClicked : CouponsListIntent()

    /**
     * A null categoryId is a value the handler has to accept.
     */
    internal data class OnSelectedCategoryChanged(
        val categoryId: String?,
    ) : CouponsListIntent()

    data object OnEmptyStateButtonClicked : CouponsListIntent()

    data object OnLogInDialogDismissed : CouponsListIntent()

    data object OnRefineSheetDismissed : CouponsListIntent()

    data object OnSignInDialogActionClicked : CouponsListIntent()

    data object OnSignUpDialogActionClicked : CouponsListIntent()

    /**
     * Carries the whole id list at once; an empty list is a legal value.
     */
    data class OnDataFetchModeCouponIdsChanged(
        val couponsIds: List<String>,
    ) : CouponsListIntent()

    data class OnViewEvent(val couponId: String, val isFullyVisible: Boolean) : CouponsListIntent()
}
