package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the coupon category page reports outward. */
sealed class ObbeTixExternalEvent : ExternalEvent {
    /**
     * The category id is nullable, matching the nullable selection in the composite arguments.
     */
    data class DidChangeCategory(val categoryId: String?) : ObbeTixExternalEvent()

    data object DidPressSearch : ObbeTixExternalEvent()
}
