/*
 * Models the subcategory list's one user action, which is choosing a subcategory by its id.
 */
package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.framework.mvi.Intent

sealed class SubcategoryListIntent : Intent {
    data class OnSubcategorySelected(val subcategoryId: String) : SubcategoryListIntent()
}
