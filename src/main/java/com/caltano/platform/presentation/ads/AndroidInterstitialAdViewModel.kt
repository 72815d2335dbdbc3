/*
 * Exposes the interstitial ad view model through the shared MVI wrapper with its arguments, state
 * and events.
 */
package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper

public class AndroidInterstitialAdViewModel(
    viewModel: InterstitialAdViewModel
) : MviViewModelWrapper<InterstitialAdArguments, Intent, InterstitialAdViewState, InterstitialAdExternalEvent>(
    viewModel
)
