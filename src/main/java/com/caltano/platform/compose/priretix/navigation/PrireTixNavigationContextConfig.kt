/*
 * Navigation config for PrireTix. It adds the PrireTix and flyers graphs to a NavGraphBuilder and
 * maps external start events to destinations. It also keeps the most recent StartPrireTix as
 * mutable state: getDestination writes startEvent, while addNavigation and defaultStartEvent read
 * it. So startEvent must be assigned before either reader runs.
 */
package com.caltano.platform.compose.priretix.navigation

import androidx.navigation.NavGraphBuilder

import com.caltano.platform.compose.flyers.navigation.addFlyersNavigation
import com.caltano.platform.feature.priretix.presentation.navigation.PrireTixNavigationContext
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartPrireTix
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartHomeDeliveryAddress
import com.caltano.platform.ui.priretix.presentation.api.navigation.PrireTixStartEvent.StartStoreDetails

public class PrireTixNavigationContextConfig : NavigationContextConfig {
    /**
     * startDestination is ignored here. The graph is driven by the stored startEvent instead.
     */
    public override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        navGraphBuilder.addPrireTixNavigation(
            navigationRouter = navigationRouter,
            startEvent = startEvent,
        )
        // The flyers graph goes into the same builder, so its routes are reachable from the
        // PrireTix graph.
        navGraphBuilder.addFlyersNavigation(navigationRouter = navigationRouter)
    }

    /**
     * Each read builds a new StartPrireTix, copying four fields from whatever startEvent holds at
     * that moment.
     */
    public override val defaultStartEvent: ExternalEvent
        get() = StartPrireTix(
            startEvent.fulfillmentMethod,
            startEvent.showFlyersButton,
            startEvent.showSkipButton,
            startEvent.showWaysToShopButtons,
        )

    public override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        when (externalEvent) {
            is StartPrireTix -> {
                // This assignment is a side effect of the lookup. Later addNavigation and
                // defaultStartEvent calls use the flags from this event.
                startEvent = externalEvent
                PrireTixDestination.PrireTix
            }

            is StartHomeDeliveryAddress -> PrireTixDestination.DeliverySavedAddresses
            is StartStoreDetails -> PrireTixDestination.StoreDetailsV2
            else -> null
        }

    public override val navigationContext: NavigationContext
        get() = PrireTixNavigationContext.INSTANCE

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var startEvent: StartPrireTix
}
