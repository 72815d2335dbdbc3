/*
 * Lists the start events that the home navigation context takes on and names StartHome as that
 * context's start event. canHandle only answers yes or no and stores nothing, so startEvent stays
 * StartHome whichever event was accepted.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.feature.inbox.presentation.navigation.InboxStartEvent
import com.caltano.platform.feature.loyalty.coupons.CouponNavigationStartEvent
import com.caltano.platform.feature.products.ui.navigation.ProductsNavigationStartEvent
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.ui.brandlandingpage.presentation.navigation.BriveTecPageStartEvent
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationStartEvent

public class HomeNavigationContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    /**
     * Includes StartBriveTecPage and both flyer events, the same events that the brand landing
     * page and flyer link handlers build, so those links resolve into this context. Any event not
     * listed gives false.
     */
    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        when (externalEvent) {
            is HomeNavigationStartEvent.StartHome -> true
            is CouponNavigationStartEvent.StartObbeTix -> true
            is BriveTecPageStartEvent.StartBriveTecPage -> true
            is ProductsNavigationStartEvent.StartCategoryItemList -> true
            is ProductsNavigationStartEvent.StartProductDetails -> true
            is ProductsNavigationStartEvent.StartProductsSearch -> true
            is FlyersStartEvent.StartSwiftlyFlyerScreen -> true
            is FlyersStartEvent.StartFlyersList -> true
            is InboxStartEvent.StartMessages -> true
            is CouponNavigationStartEvent.StartRebateDetails -> true
            else -> false
        }

    /**
     * Always StartHome, unlike HomeFullScreenNavigationContextHandler, which keeps the event it
     * accepted.
     */
    override val startEvent: ExternalEvent
        get() = HomeNavigationStartEvent.StartHome

    override val navigationContext: NavigationContext
        get() = HomeNavigationContext.instance
}
