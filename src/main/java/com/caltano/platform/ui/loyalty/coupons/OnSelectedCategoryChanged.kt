package com.caltano.platform.ui.loyalty.coupons

/**
 * A null categoryId is allowed, matching the nullable categoryId in state.
 */
internal data class OnSelectedCategoryChanged(
    val categoryId: String?,
) : CouponsListIntent()
