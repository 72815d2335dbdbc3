package com.caltano.platform.feature.ads.ui.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

/**
 * What an ad placement reports to its host: an ad tapped, completed (an interstitial done or
 * empty), or loaded.
 */
sealed class AdsExternalEvent : ExternalEvent {
    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : AdsExternalEvent()

    data object DidCompleteAd : AdsExternalEvent()

    data object DidAdLoadSuccess : AdsExternalEvent()
}
