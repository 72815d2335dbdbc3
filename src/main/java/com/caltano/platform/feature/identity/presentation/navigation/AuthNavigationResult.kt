package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * How the auth flow ended, for the router that started it.
 */
sealed class AuthNavigationResult : NavigationRouterResult {
    data object Dismissed : AuthNavigationResult()

    data object Succeeded : AuthNavigationResult()

    data object Skipped : AuthNavigationResult()
}
