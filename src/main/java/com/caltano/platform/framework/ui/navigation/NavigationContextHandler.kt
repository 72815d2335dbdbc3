package com.caltano.platform.framework.ui.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextRegistry

/**
 * A navigation context handler knows what to do with an event on the navigation entry point.
 */
interface NavigationContextHandler {
    /**
     * The navigation context this handler is responsible for.
     */
    val navigationContext: NavigationContext

    /**
     * The navigation router provider for the context.
     */
    val navigationRouterProvider: () -> BaseNavigationRouter

    /**
     * The start event of the context.
     */
    val startEvent: ExternalEvent

    /**
     * Check if the event can be handled by this handler.
     */
    fun canHandle(externalEvent: ExternalEvent): Boolean

    /**
     * Add itself to the registry of the navigation contexts.
     */
    fun register(navigationContextRegistry: DefaultNavigationContextRegistry) {
        // Entries are keyed by the context name, so a later handler whose context has the same
        // name replaces the earlier entry and the last registration wins.
        navigationContextRegistry.navigationContexts[navigationContext.name] = navigationContext
    }
}
