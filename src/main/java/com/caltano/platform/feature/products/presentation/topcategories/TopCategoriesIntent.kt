/*
 * Models the top categories screen's one user action, which is choosing a category by its id.
 */
package com.caltano.platform.feature.products.presentation.topcategories

import com.caltano.platform.framework.mvi.Intent

sealed class TopCategoriesIntent : Intent {
    data class OnTopCategorySelected(val categoryId: String) : TopCategoriesIntent()
}
