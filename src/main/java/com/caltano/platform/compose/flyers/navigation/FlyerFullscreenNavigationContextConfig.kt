/*
 * Configures the fullscreen flyer navigation context by registering the flyer, products and coupon
 * graphs and by mapping external events to a start destination. getDestination stores each
 * FlyerFullscreenStartEvent it receives in startEvent. Both addNavigation and defaultStartEvent
 * read that field. addNavigation passes the value held when it runs, so an event recorded after
 * that call is not what it handed over.
 */
package com.caltano.platform.compose.flyers.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.flyers.presentation.api.FullscreenFlyerStartEvent.FlyerFullscreenStartEvent
import com.caltano.platform.flyers.presentation.navigation.FlyerFullscreenNavigationContext
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

internal class FlyerFullscreenNavigationContextConfig : NavigationContextConfig {
    /**
     * Placeholder start event, used until getDestination stores a real one.
     */
    private var startEvent: FlyerFullscreenStartEvent = FlyerFullscreenStartEvent(
        storeId = "",
        flyerId = "",
        couponId = null,
        tapTargetId = null,
        pageIndex = 0,
        isDeeplink = false,
    )

    override val navigationContext: NavigationContext = FlyerFullscreenNavigationContext.INSTANCE

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String
    ) {
        // Only the flyer graph receives the stored start event. The products and coupon graphs get
        // just the router.
        navGraphBuilder.addFlyerFullscreenNavigation(navigationRouter, startEvent)
        navGraphBuilder.addProductsNavigation(navigationRouter)
        navGraphBuilder.addCouponNavigation(navigationRouter)
    }

    override val defaultStartEvent: ExternalEvent
        get() {
            // Reads the field once so every copied value comes from the same event, even if
            // getDestination replaces it meanwhile.
            val event = startEvent
            // Copies the stored event but always sets isDeeplink to false, whatever the stored
            // value.
            return FlyerFullscreenStartEvent(
                storeId = event.storeId,
                flyerId = event.flyerId,
                couponId = event.couponId,
                tapTargetId = event.tapTargetId,
                pageIndex = event.pageIndex,
                isDeeplink = false,
            )
        }

    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        when (externalEvent) {
            is FlyerFullscreenStartEvent -> {
                // Side effect: later addNavigation and defaultStartEvent calls see this event.
                // Other event types leave the field unchanged and yield null.
                startEvent = externalEvent
                FlyerFullscreenDestination.FullscreenFlyer
            }

            else -> null
        }
}
