package com.caltano.platform.ui.componentCore

/**
 * A sample interstitial ad for the ad placement fakes.
 */
object FakeInterstitialAdViewState {
    val fakeInterstitialState = SwiftlyInterstitialAdViewState(
        id = "Interstitial",
        placementId = "Interstitial",
        requestTimeout = 0,
        autoCollapseTimeout = 0,
        customKeywords = emptyMap(),
    )
}
