/*
 * Navigation context handler for the order feature. It claims every BannerListStartEvent and
 * offers a start event aimed at the order card list taken from app configuration. The router comes
 * from the injected provider function, which resolves it only when called.
 */
package com.caltano.platform.feature.order.presentation.navigation

import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListStartEvent
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class OrderNavigationContextHandler(
    configurationProvider: AppConfigurationProvider,
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {

    override val navigationContext: NavigationContext
        get() = OrderNavigationContext.instance

    /**
     * Initialized once at construction, so the card list id is read from configuration a single
     * time, when the handler is created.
     */
    override val startEvent: ExternalEvent = BannerListStartEvent(
        featureId = (configurationProvider as AppConfigurationProviderImpl).orderConfiguration.cardListId,
        screenId = "Order",
    )

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        // The match is by type only, so the event's featureId and screenId play no part in it.
        return externalEvent is BannerListStartEvent
    }
}
