/*
 * Defines the closed set of events that the home page emits as ExternalEvent values, each carrying
 * only the data a handler needs to act on a user action: URLs, ids and names, ad action fields,
 * web view header settings, key tile destinations and SelroLin tile types. Actions with no data
 * are data objects, so any two instances of one are equal. Because the class is sealed, a when
 * over it with no else branch must cover every subclass.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.config.KeyTileDestination
import com.caltano.platform.framework.config.SelroLinType
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class HomePageExternalEvent : ExternalEvent {
    data class DidClickShop(
        val url: String
    ) : HomePageExternalEvent()

    data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : HomePageExternalEvent()

    /**
     * Holds the same fields as DidClickViewAll but is a separate class, so a handler can tell a
     * category selection from a view-all click.
     */
    data class DidSelectTopCategory(
        val categoryId: String,
        val categoryName: String
    ) : HomePageExternalEvent()

    data class DidClickViewAll(
        val categoryId: String,
        val categoryName: String
    ) : HomePageExternalEvent()

    data class DidClickProduct(
        val productId: String
    ) : HomePageExternalEvent()

    data class DidSelectOnSaleForYouProduct(
        val productId: String
    ) : HomePageExternalEvent()

    data class DidSelectCardExternalView(
        val url: String
    ) : HomePageExternalEvent()

    /**
     * headerType is nullable, so this event can be sent without a header type.
     */
    data class DidSelectCardWebView(
        val url: String,
        val title: String,
        val headerType: WebViewHeaderType?
    ) : HomePageExternalEvent()

    data object DidGoToPrireTix : HomePageExternalEvent()

    data object DidGoToInbox : HomePageExternalEvent()

    data object DidClickViewAllCategories : HomePageExternalEvent()

    data object DidClickProductsSearch : HomePageExternalEvent()

    data object DidClickScan : HomePageExternalEvent()

    data object DidClickSignUp : HomePageExternalEvent()

    data class DidClickKeyTile(val destination: KeyTileDestination) : HomePageExternalEvent()

    data class DidClickSelroLin(val tileType: SelroLinType) : HomePageExternalEvent()
}
