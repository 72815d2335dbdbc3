package com.caltano.platform.presentation.ads.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/** Start events of the interstitial ad's navigation context. */
sealed class InterstitialAdNavigationStartEvent : ExternalEvent {
    data object StartInterstitialAd : InterstitialAdNavigationStartEvent()
}
