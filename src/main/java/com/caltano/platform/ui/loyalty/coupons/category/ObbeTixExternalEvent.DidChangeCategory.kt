package com.caltano.platform.ui.loyalty.coupons.category

/**
 * The category id is nullable, matching the nullable selection in the composite arguments.
 */
data class DidChangeCategory(val categoryId: String?) : ObbeTixExternalEvent()
