/*
 * Declares the list's only intent, a category change whose id may be null.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.Intent

sealed class CouponsAndRebatesListIntent : Intent {
    data class OnSelectedCategoryChanged(val categoryId: String?) : CouponsAndRebatesListIntent()
}
