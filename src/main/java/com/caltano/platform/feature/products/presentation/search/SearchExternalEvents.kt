/*
 * Events the search screen sends outward: opening the store locator, signing up, pressing a
 * product by id, and clicking an ad.
 */
package com.caltano.platform.feature.products.presentation.search

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

public sealed class SearchExternalEvents : ExternalEvent {
    public data object DidGoToStoreLocator : SearchExternalEvents()
    public data object DidClickSignUp : SearchExternalEvents()
    public data class DidPressProduct(val productId: String) : SearchExternalEvents()
    /**
     * Carries the ad's action name, target and type as given, for whoever handles the event.
     */
    public data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : SearchExternalEvents()
}
