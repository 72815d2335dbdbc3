package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

/**
 * Claims only CartStartEvent.StartCart, the same event startEvent holds, so this handler
 * recognises just the event that opens the cart context.
 */
class CartNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        return externalEvent is CartStartEvent.StartCart
    }

    override val navigationContext: NavigationContext = CartNavigationContext.instance

    override val startEvent: ExternalEvent = CartStartEvent.StartCart
}
