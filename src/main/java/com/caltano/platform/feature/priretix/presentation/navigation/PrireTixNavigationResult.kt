package com.caltano.platform.feature.priretix.presentation.navigation

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/** How the ways-to-shop flow ended: a store or way to shop was saved, or the flow was left. */
sealed class PrireTixNavigationResult : NavigationRouterResult {
    data object Finished : PrireTixNavigationResult()

    data object Dismissed : PrireTixNavigationResult()
}
