/*
 * Maps fulfillment selector start events onto the shared PrireTix navigation context and keeps the
 * last event it accepted as that context's start event. canHandle has to run before startEvent is
 * read, because accepting an event is the only thing that updates startEvent.
 */
package com.caltano.platform.feature.priretix.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent

/**
 * Turns PrireTixStartEvent instances into the start event of the fulfillment selector
 * navigation context.
 */
public class PrireTixNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    /**
     * Until canHandle accepts an event, this holds a StartPrireTix built with its default
     * arguments.
     */
    override var startEvent: ExternalEvent =
        PrireTixStartEvent.StartPrireTix()

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return if (externalEvent is PrireTixStartEvent) {
            startEvent = externalEvent
            true
        } else {
            false
        }
    }

    override val navigationContext: NavigationContext
        get() = PrireTixNavigationContext.INSTANCE
}
