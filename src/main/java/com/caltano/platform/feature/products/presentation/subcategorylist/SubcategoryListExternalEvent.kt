/*
 * These are the events the subcategory list sends outward. DidSelectSubcategory carries the chosen
 * subcategory's id and display name.
 */
package com.caltano.platform.feature.products.presentation.subcategorylist

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class SubcategoryListExternalEvent : ExternalEvent {
    data class DidSelectSubcategory(
        val subcategoryId: String,
        val subcategoryName: String,
    ) : SubcategoryListExternalEvent()
}
