package com.caltano.platform.feature.products.presentation.categorylist

import com.caltano.platform.framework.mvi.ExternalEvent

internal sealed class CategoryListExternalEvent : ExternalEvent {
    /**
     * Emitted for every tapped category whose action is not LINK.
     */
    data class DidTapNavCategory(
        val categoryId: String,
        val categoryName: String,
    ) : CategoryListExternalEvent()

    /**
     * The external event to handle when a user taps a linkOut category.
     */
    data class DidTapLinkCategory(
        val linkOutUrl: String,
        val title: String,
    ) : CategoryListExternalEvent()
}
