package com.caltano.platform.framework.compose.navigation

import com.caltano.platform.framework.ui.navigation.NavigationContext

/**
 * navigationContexts is built with associateWith, so iteration follows the order in which contexts were
 * inserted.
 */
public data class AppNavigationContextState(
    val rootNavigation: NavigationContextState,
    val tabNavigation: NavigationContextState,
    val navigationContexts: Map<NavigationContext, NavigationContextState>,
)
