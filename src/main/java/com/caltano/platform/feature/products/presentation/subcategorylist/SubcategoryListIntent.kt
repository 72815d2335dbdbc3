package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.framework.mvi.Intent

/**
 * The nested class implements Intent itself rather than extending this sealed class.
 */
sealed class SubcategoryListIntent {
    data class OnSubcategorySelected(val subcategoryId: String) : Intent
}
