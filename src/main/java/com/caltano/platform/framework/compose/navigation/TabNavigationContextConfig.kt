package com.caltano.platform.framework.compose.navigation

import com.caltano.platform.ui.tabnavigation.TabConfig

/**
 * Tab entry of a navigation context, adding a route and its tab settings.
 */
interface TabNavigationContextConfig : NavigationContextConfig {

    /**
     * Both are non-null, so every implementation must supply a route and a tab configuration.
     */
    val route: String

    val tabConfig: TabConfig
}
