/*
 * Draws the interstitial ad screen from two state flows. The wrapper view model's own state
 * supplies the centred logo and the bottom environment text. The ads view model, reached through
 * the DefaultInterstitialAdViewModel it wraps, supplies the ad placement. The placement is drawn
 * only for the Interstitial variant, before a full-size Box holding the logo and text. Both flows
 * start from their current values, so the first frame already has data.
 */
package com.caltano.platform.compose.interstitials.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.componentlibrary.compose.molecule.swiftlylogo.SwiftlyLogo
import com.caltano.platform.presentation.ads.AdsViewState
import com.caltano.platform.presentation.ads.AndroidInterstitialAdViewModel
import com.caltano.platform.presentation.ads.DefaultInterstitialAdViewModel
import com.caltano.platform.presentation.ads.InterstitialAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

@Composable
internal fun InterstitialAdScreen(
    viewModel: AndroidInterstitialAdViewModel
) {
    val currentViewState = viewModel.viewStateFlow.collectAsState(viewModel.initialViewState)
    // The cast throws ClassCastException if the wrapped view model is any other implementation, so
    // this screen works only with DefaultInterstitialAdViewModel.
    val adsViewModel = viewModel.viewModel as DefaultInterstitialAdViewModel
    val adsViewState =
        adsViewModel.adsViewModel.viewStateFlow.collectAsState(adsViewModel.adsViewModel.viewState)
    // This cast narrows the collected state to AdsViewState; any other state type throws here on
    // recomposition.
    val adsCurrentViewState = adsViewState.value as AdsViewState
    val adPlacementViewState = adsCurrentViewState.adPlacementViewState

    // Every other placement variant draws no ad on this screen.
    if (adPlacementViewState is SwiftlyAdPlacementViewState.Interstitial) {
        SwiftlyAdPlacement(adPlacementViewState)
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // A null logo or environment skips that element. The text sits at the bottom centre,
        // lifted by medium spacing padding.
        currentViewState.value.logoViewState?.let { SwiftlyLogo(it, Modifier.align(Alignment.Center)) }
        currentViewState.value.environment?.let {
            SwiftlyText(it, Modifier.align(Alignment.BottomCenter)
                .padding(bottom = SwiftlySpacing.medium)
            )
        }
    }
}
