/*
 * Claims Checkout and WebView start events for the full-screen cart navigation context and
 * remembers the last one it claimed.
 */
package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class CartFullScreenNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter
) : NavigationContextHandler {

    /**
     * Starts as a Checkout event; canHandle replaces it.
     */
    override var startEvent: ExternalEvent = CartFullScreenStartEvent.Checkout("", "")

    override val navigationContext: NavigationContext = CartFullScreenNavigationContext.instance

    /**
     * Matching has a side effect: returning true also stores the event in startEvent, while other
     * events return false and leave it unchanged.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        when (externalEvent) {
            is CartFullScreenStartEvent.Checkout -> true.also { startEvent = externalEvent }
            is CartFullScreenStartEvent.WebView -> true.also { startEvent = externalEvent }
            else -> false
        }
}
