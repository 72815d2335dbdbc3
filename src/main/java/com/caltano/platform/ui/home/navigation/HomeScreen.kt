package com.caltano.platform.ui.home.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The home tab's screens; the home page reports the screen name its ads are requested with. */
sealed class HomeScreen : NavigationScreen {
    data object Home : HomeScreen() {
        override val screenName: ScreenName = ScreenName.DealsHome
    }
}
