package com.caltano.platform.presentation.ads.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The interstitial ad's one screen; it reports no screen name of its own. */
sealed class InterstitialAdScreen : NavigationScreen {
    data object InterstitialAd : InterstitialAdScreen() {
        override val screenName: ScreenName? = null
    }
}
