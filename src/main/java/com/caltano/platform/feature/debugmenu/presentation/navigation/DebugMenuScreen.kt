package com.caltano.platform.feature.debugmenu.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/** The debug menu's screens: the menu itself and the token override. */
sealed class DebugMenuScreen : NavigationScreen {
    override val screenName: ScreenName? get() = null

    data object DebugMenu : DebugMenuScreen()

    data object TokenOverride : DebugMenuScreen()
}
