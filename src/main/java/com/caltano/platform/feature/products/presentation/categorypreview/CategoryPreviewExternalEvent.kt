/*
 * Events the category preview sends out: a sign-up tap, a product tap by id, a view-all tap with
 * the category's id and name, and a chosen ad with its action.
 */
package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class CategoryPreviewExternalEvent : ExternalEvent {

    data object DidClickSignUp : CategoryPreviewExternalEvent()

    data class DidClickProduct(val productId: String): CategoryPreviewExternalEvent()

    data class DidClickViewAll(
        val categoryId: String,
        val categoryName: String,
    ) : CategoryPreviewExternalEvent()

    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : CategoryPreviewExternalEvent()
}
