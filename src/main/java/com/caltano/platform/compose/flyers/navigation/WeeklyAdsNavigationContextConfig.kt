/*
 * Configures the weekly ads tab by tying TabConfig.WEEKLY_ADS to the "flyers" route. Its
 * navigation context comes from that tab config, and the tab starts on the flyers list with no
 * store id and no preview token. addNavigation registers the flyers, products and coupon graphs on
 * one builder, so screens from those features can be reached inside this tab. getDestination maps
 * only the list start event to a destination and returns null for any other event.
 */
package com.caltano.platform.compose.flyers.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import com.caltano.platform.compose.loyalty.navigation.coupon.addCouponNavigation
import com.caltano.platform.feature.compose.products.navigation.addProductsNavigation
import com.caltano.platform.flyers.presentation.api.FlyersStartEvent
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.tabnavigation.TabConfig

internal class WeeklyAdsNavigationContextConfig(context: Context) : TabNavigationContextConfig {
    override val tabConfig: TabConfig = TabConfig.WEEKLY_ADS

    override val route: String = "flyers"

    /**
     * This is a getter, so the context is read from tabConfig on every access.
     */
    override val navigationContext: NavigationContext
        get() = tabConfig.navigationContext
    override val defaultStartEvent: ExternalEvent = FlyersStartEvent.StartFlyersList(null, null)

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        with(navGraphBuilder) {
            // The startDestination parameter is not passed here, so the flyers graph starts at its
            // own default, the list path.
            addFlyersNavigation(navigationRouter)
            addProductsNavigation(navigationRouter)
            addCouponNavigation(navigationRouter)
        }
    }

    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? =
        when (externalEvent) {
            is FlyersStartEvent.StartFlyersList -> FlyersDestination.FlyersList
            else -> null
        }
}
