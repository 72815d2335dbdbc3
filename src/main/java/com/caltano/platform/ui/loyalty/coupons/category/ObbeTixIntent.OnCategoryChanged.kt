package com.caltano.platform.ui.loyalty.coupons.category

/**
 * The category id is nullable, like DidChangeCategory and the composite arguments.
 */
data class OnCategoryChanged(val categoryId: String?) : ObbeTixIntent()
