package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.Intent

/** What the shopper does on the coupon category page. */
sealed class ObbeTixIntent : Intent {
    /**
     * The category id is nullable, like DidChangeCategory and the composite arguments.
     */
    data class OnCategoryChanged(val categoryId: String?) : ObbeTixIntent()

    data object OnSearchClicked : ObbeTixIntent()
}
