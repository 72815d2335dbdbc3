package com.caltano.platform.compose.brandlandingpage.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * The brand landing page's places in the navigation graph ("blp"); BriveTecPageNavigationEventHandler
 * builds its paths ("blp/screen", "blp/coupon-subpage", "blp/product-subpage") on BriveTecPageScreen.
 */
internal sealed class BriveTecPageDestination(override val name: String) : NavigationDestination {
    override val route: String get() = "blp"

    data object BriveTecPageScreen : BriveTecPageDestination("blp/screen")
}
