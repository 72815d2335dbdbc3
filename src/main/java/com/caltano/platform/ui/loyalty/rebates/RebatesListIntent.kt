/*
 * Enumerates the user actions the rebates list screen sends for handling, and the sealed hierarchy
 * lets a handler cover every case exhaustively.
 */
package com.caltano.platform.ui.loyalty.rebates

public sealed class RebatesListIntent {
    public data class OnSelectedCategoryChanged(val categoryId: String?) : RebatesListIntent()

    public data class OnRebateClicked(val rebateId: String) : RebatesListIntent()

    /**
     * Carries the same id as OnRebateClicked, so only the type separates clipping from opening.
     */
    public data class OnClipRebateClicked(val rebateId: String) : RebatesListIntent()

    /**
     * A rebate card's visibility changed; a rebate is logged as viewed once.
     */
    public data class OnRebateViewed(val rebateId: String, val isVisible: Boolean) : RebatesListIntent()

    public data object OnViewAllClicked : RebatesListIntent()

    public data object OnEmptyStateButtonClicked : RebatesListIntent()

    /**
     * This and the next three are payload-free singletons tied to dialogs.
     */
    public data object OnCouponClippedDialogDismissed : RebatesListIntent()

    public data object OnLogInDialogDismissed : RebatesListIntent()

    public data object OnSignInDialogActionClicked : RebatesListIntent()

    public data object OnSignUpDialogActionClicked : RebatesListIntent()
}
