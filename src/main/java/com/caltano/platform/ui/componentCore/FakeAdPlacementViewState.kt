package com.caltano.platform.ui.componentCore

abstract class FakeAdPlacementViewState {
    companion object {
        /**
         * Has no initializer, so the init block must assign it exactly once.
         */
        val fakeSingleState: SwiftlyAdPlacementViewState.Single

        init {

            // Five ads whose ids are the index strings "0" through "4".
            val multipleState: List<SwiftlyAdViewState> = List(5){
                index ->
                FakeAdViewState.ad(index.toString())
            }

            // Only the single placement is kept; the other states are built and discarded.
            SwiftlyAdPlacementViewState.Multiple(
                id = "Multiple",
                ads = multipleState,
            )

            // The callbacks are the defaults, so click, impression and view events do nothing.
            fakeSingleState = SwiftlyAdPlacementViewState.Single(
                id = "Single",
                ad = FakeAdViewState.defaultAd,
            )


            SwiftlyAdPlacementViewState.Interstitial(
                id = "Interstitial",
                interstitialState = FakeInterstitialAdViewState.fakeInterstitialState,
                userId = "",
                appInstallId = "",
            )

            SwiftlyAdPlacementViewState.Skeleton
        }

    }
}
