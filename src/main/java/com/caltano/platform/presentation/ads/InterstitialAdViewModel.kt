package com.caltano.platform.presentation.ads

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The full-screen ad shown at start: the app logo until the ad has loaded, then the ad. */
interface InterstitialAdViewModel :
    ScreenViewModel<InterstitialAdArguments, Intent, InterstitialAdViewState, InterstitialAdExternalEvent>

/** The interstitial needs nothing to start. */
object InterstitialAdArguments : Arguments

internal object InterstitialAdModelStateFactory : ModelStateFactory {
    override fun initialModelState() =
        InterstitialAdModelState(CommonState(), CommonViewState(), isInterstitialAdLoaded = false, serviceEnvironment = null)
}
