package com.caltano.platform.compose.flyers.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the flyers graph; a destination is named by its route.
 */
sealed class FlyersDestination(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object FlyersList : FlyersDestination("flyers/flyersList")

    data object SwiftlyFlyerScreen : FlyersDestination("flyers/swiftlyFlyerScreen")
}

/**
 * Destinations of the full-screen flyer graph; a destination is named by its route.
 */
sealed class FlyerFullscreenDestination(override val route: String) : NavigationDestination {
    override val name: String
        get() = route

    data object FullscreenFlyer : FlyerFullscreenDestination("flyerfullscreen/fullscreen")

    data object ViewAllProducts : FlyerFullscreenDestination("flyerfullscreen/viewAllProducts")

    data object ViewAllCoupons : FlyerFullscreenDestination("flyerfullscreen/viewAllCoupons")
}
