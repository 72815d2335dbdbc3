/*
 * Sent outward when a top category is chosen; it carries the category's id and display name for
 * whoever receives it.
 */
package com.caltano.platform.feature.products.presentation.topcategories

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class TopCategoriesExternalEvent : ExternalEvent {
    data class DidSelectTopCategory(
        val categoryId: String,
        val categoryName: String,
    ) : TopCategoriesExternalEvent()
}
