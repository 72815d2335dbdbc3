package com.caltano.platform.feature.ads.ui.navigation

import com.caltano.platform.ui.componentCore.AdActionType

/**
 * Sealed, so a when over AdsExternalEvent needs only a DidSelectAd branch.
 */
sealed class AdsExternalEvent {
    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : AdsExternalEvent()
}
