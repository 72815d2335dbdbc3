/*
 * Defines the Order tab's navigation by tying TabConfig.ORDER to a banner-list graph keyed by the
 * order configuration's cardListId. The host calls addNavigation to register the banner-list
 * destinations and getDestination to map incoming external events. defaultStartEvent supplies the
 * start event when the tab has none.
 */
package com.caltano.platform.compose.order.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.compose.bannerlist.navigation.BannerListDestinations
import com.caltano.platform.compose.bannerlist.navigation.addBannerListNavigation
import com.caltano.platform.feature.bannerlist.presentation.navigation.BannerListStartEvent
import com.caltano.platform.framework.compose.navigation.TabNavigationContextConfig
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.ui.tabnavigation.TabConfig

public class OrderNavigationContextConfig(
  private val configurationProvider: AppConfigurationProvider,
) : TabNavigationContextConfig {
  public override val tabConfig: TabConfig = TabConfig.ORDER

  public override val route: String = "bannerlist"

  /**
   * This initializer runs once at construction, so cardListId is read then and later provider
   * changes do not reach this event.
   */
  public override val defaultStartEvent: BannerListStartEvent = BannerListStartEvent(
      featureId = configurationProvider.orderConfiguration.cardListId,
      screenId = "Order",
  )

  public override val navigationContext: NavigationContext
    get() = tabConfig.navigationContext

  public override fun addNavigation(
    navGraphBuilder: NavGraphBuilder,
    navigationRouter: BaseNavigationRouter,
    startDestination: String,
  ) {
    // Unlike defaultStartEvent, this reads cardListId at call time, so the graph uses whatever the
    // provider holds when navigation is built.
    navGraphBuilder.addBannerListNavigation(
        navigationRouter = navigationRouter,
        featureId = configurationProvider.orderConfiguration.cardListId,
    )
  }

  /**
   * Only a BannerListStartEvent maps to the list destination, and every other event yields null.
   */
  public override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
    return when {
      externalEvent is BannerListStartEvent -> BannerListDestinations.List
      else -> {
        null
      }
    }
  }
}
