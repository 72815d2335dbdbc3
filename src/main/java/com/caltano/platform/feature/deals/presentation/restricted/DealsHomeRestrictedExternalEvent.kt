/*
 * Defines the events this screen sends outward: a chosen deal with its id and upcs list, and a
 * tapped ad with its action name, target and type.
 */
package com.caltano.platform.feature.deals.presentation.restricted

import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.framework.mvi.ExternalEvent

sealed class DealsHomeRestrictedExternalEvent : ExternalEvent {
    data class OnDealSelected(
        val dealId: String,
        val upcs: List<String>,
    ) : DealsHomeRestrictedExternalEvent()

    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : DealsHomeRestrictedExternalEvent()
}
