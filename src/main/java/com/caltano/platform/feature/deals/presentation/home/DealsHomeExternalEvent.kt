package com.caltano.platform.feature.deals.presentation.home

import com.caltano.platform.ui.componentCore.AdActionType

sealed class DealsHomeExternalEvent {
    /**
     * Abstract, so it cannot be emitted as is; a concrete subclass is needed to send it.
     */
    abstract class DidSelectChallenges : DealsHomeExternalEvent()

    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : DealsHomeExternalEvent()

    data class OnDealSelected(val dealId: String, val upcs: List<String>) : DealsHomeExternalEvent()
}
