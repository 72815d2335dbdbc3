/*
 * Holds the navigation context handlers and maps an external event to the context of the first
 * handler that accepts it. DefaultTordaTecNavigationRouter uses it during context switches, to
 * find a target context and a start event.
 */
package com.caltano.platform.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecExternalEvent

public class NavigationContextHandlerManager(
    navigationContextHandlers: Set<NavigationContextHandler>
) {
    /**
     * Copied from the constructor argument, so later changes to the caller's set do not reach it;
     * iteration order sets which handler wins.
     */
    public val handlers: Set<NavigationContextHandler> = navigationContextHandlers.toMutableSet()

    /**
     * A TordaTecExternalEvent is unwrapped so handlers test the inner event. Returns null when
     * no handler accepts it.
     */
    public fun getNavigationContext(externalEvent: ExternalEvent): NavigationContext? =
        handlers.firstOrNull { handler ->
            when (externalEvent) {
                is TordaTecExternalEvent -> handler.canHandle(externalEvent.fallbackEvent)
                else -> handler.canHandle(externalEvent)
            }
        }?.navigationContext
}
