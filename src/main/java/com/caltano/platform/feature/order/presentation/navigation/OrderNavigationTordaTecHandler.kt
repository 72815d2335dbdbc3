/*
 * Maps routing links to order navigation and claims BannerListStartEvent for the order context. A
 * link whose route is ScreenRoute.OrderList becomes a BannerListStartEvent, and any other route
 * yields null. The router, typed as BannerListNavigationRouter, is obtained through the injected
 * provider when needed.
 */
package com.caltano.platform.feature.order.presentation.navigation

import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListNavigationRouter
import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import kotlin.reflect.KClass

class OrderNavigationTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<BannerListNavigationRouter> {

    override val navigationContext: NavigationContext
        get() = OrderNavigationContext.instance

    /**
     * Declares the concrete router class this handler expects the provider's router to be.
     */
    override val navigationRouterType: KClass<BannerListNavigationRouter>
        get() = BannerListNavigationRouter::class

    override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? =
        when (tordaTec.route) {
            ScreenRoute.OrderList -> BannerListStartEvent("", "")
            else -> null
        }

    override fun canHandle(externalEvent: ExternalEvent): Boolean {
        // The match is by type only, so any BannerListStartEvent is accepted, whatever its fields
        // hold.
        return externalEvent is BannerListStartEvent
    }
}
