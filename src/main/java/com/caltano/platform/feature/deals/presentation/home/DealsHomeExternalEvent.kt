/*
 * Defines the closed set of events the deals home screen sends out as ExternalEvent values. They
 * cover taps on the challenges tile, the store locator, the restricted deals tile, an ad, or a
 * deal.
 */
package com.caltano.platform.feature.deals.presentation.home

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class DealsHomeExternalEvent : ExternalEvent {
    data object DidSelectChallenges : DealsHomeExternalEvent()

    data object DidPressGotoStoreLocator : DealsHomeExternalEvent()

    /** The restricted deals' key tile: the age check starts, and its success opens them. */
    data object DidSelectRestrictedDeals : DealsHomeExternalEvent()

    /**
     * Carries the tapped ad's action name, target and AdActionType as given, for the receiver to
     * act on.
     */
    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : DealsHomeExternalEvent()

    /**
     * Pairs the selected deal's id with its UPC list.
     */
    data class OnDealSelected(val dealId: String, val upcs: List<String>) : DealsHomeExternalEvent()
}
