/*
 * Events the interstitial ad screen sends outward, either for an ad selection or for ad
 * completion.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

public sealed class InterstitialAdExternalEvent : ExternalEvent {
    /**
     * Carries the selected ad's action name, target and type unchanged from the child's event.
     */
    public data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType
    ) : InterstitialAdExternalEvent()

    public data object DidCompleteAd : InterstitialAdExternalEvent()
}
