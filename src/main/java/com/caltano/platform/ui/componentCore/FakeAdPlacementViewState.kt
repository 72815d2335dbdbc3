package com.caltano.platform.ui.componentCore

abstract class FakeAdPlacementViewState {
    companion object {
        /**
         * Has no initializer, so the init block must assign it exactly once.
         */
        val fakeSingleState: SwiftlyAdPlacementViewState.Single

        init {

            // Five ads whose ids are the index strings "0" through "4".
            val multipleState: List<AdViewState> = List(5){
                index ->
                FakeAdViewState.ad(index.toString())
            }

            // Only the single placement is kept; the other states are built and discarded.
            SwiftlyAdPlacementViewState.Multiple(
                placementId = "Multiple",
                ads = multipleState,
                onAdDisplayed = { },
                onAdDismissed = { },
                onStopAutoplay = { },
                isAutoPlay = false,
            )

            // All callbacks are empty lambdas, so display and dismiss events do nothing.
            fakeSingleState = SwiftlyAdPlacementViewState.Single(
                placementId = "Single",
                ad = FakeAdViewState.defaultAd,
                onAdDisplayed = { },
                onAdDismissed = { },
                onDismissHeaderInfo = { }
            )


            SwiftlyAdPlacementViewState.Interstitial(
                placementId = "Interstitial",
                interstitial = FakeInterstitialAdViewState.fakeInterstitialState,
                onAdDisplayed = { },
                onClickInterstitialTrackingUrl = "",
                onCloseInterstitialTrackingUrl = "",
            )

            SwiftlyAdPlacementViewState.Skeleton
        }

    }
}
