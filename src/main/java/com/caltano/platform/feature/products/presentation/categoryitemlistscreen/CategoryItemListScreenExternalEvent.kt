/*
 * Defines the closed set of events the screen sends outward: product or subcategory picks, ad
 * clicks, and search, sign-up and store-locator requests. Because the class is sealed, a `when`
 * over it can be exhaustive, so adding a case forces each such handler to cover it.
 */
package com.caltano.platform.feature.products.presentation.categoryitemlistscreen

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

public sealed class CategoryItemListScreenExternalEvent : ExternalEvent {
    public data class DidSelectProduct(
        val productId: String
    ) : CategoryItemListScreenExternalEvent()
    /**
     * Carries both id and name, the same pair CategoryItemListScreenArguments takes.
     */
    public data class DidSelectSubcategory(
        val categoryId: String,
        val categoryName: String
    ) : CategoryItemListScreenExternalEvent()

    public data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType
    ) : CategoryItemListScreenExternalEvent()
    public data object DidUserPressSearch : CategoryItemListScreenExternalEvent()
    public data object DidClickSignUp : CategoryItemListScreenExternalEvent()
    public data object DidGoToStoreLocator : CategoryItemListScreenExternalEvent()
}
