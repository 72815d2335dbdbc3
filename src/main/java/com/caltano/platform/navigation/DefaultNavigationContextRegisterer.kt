package com.caltano.platform.navigation

import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

/** The context registry and every navigation context handler, which initialize registers into it. */
class DefaultNavigationContextRegisterer(
    navigationContextRegistry: DefaultNavigationContextRegistry,
    navigationContextHandlers: Set<NavigationContextHandler>,
) {
    val contextRegistry: DefaultNavigationContextRegistry = navigationContextRegistry
    val handlers: Set<NavigationContextHandler> = navigationContextHandlers
}
