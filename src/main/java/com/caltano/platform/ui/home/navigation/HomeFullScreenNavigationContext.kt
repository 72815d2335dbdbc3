package com.caltano.platform.ui.home.navigation

import com.caltano.platform.framework.ui.navigation.NavigationContext

/** The context a home card's web page opens in, over the home tab. */
object HomeFullScreenNavigationContext : NavigationContext {
    override fun getName(): String = "HomeFullScreenNavigationContext"
}
