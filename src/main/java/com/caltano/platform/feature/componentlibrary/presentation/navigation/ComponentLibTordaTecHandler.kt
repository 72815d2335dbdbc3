/*
 * Maps TordaTec deep-link routes to component library navigation, but only in internal builds. A
 * COMPONENT_LIBRARY route yields LoadComponentLibScreen, while any other route, or a build that is
 * not internal, yields null. The handler works within the home navigation context and targets
 * ComponentLibNavigationRouter, whose instance comes lazily from the injected provider.
 */
package com.caltano.platform.feature.componentlibrary.presentation.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext
import kotlin.reflect.KClass

public class ComponentLibTordaTecHandler(
  private val appConfigurationProvider: AppConfigurationProvider,
  override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<ComponentLibNavigationRouter> {
  override val navigationContext: NavigationContext
    get() = HomeNavigationContext.instance

  override val navigationRouterType: KClass<ComponentLibNavigationRouter>
    get() = ComponentLibNavigationRouter::class

  /**
   * equals matches the single LoadComponentLibScreen value, which is the same value
   * getExternalEvent returns.
   */
  override fun canHandle(externalEvent: ExternalEvent): Boolean =
      externalEvent.equals(ComponentLibNavigationEvent.LoadComponentLibScreen)

  /**
   * The uri argument is not read, so the result depends only on tordaTec.route and the build flag.
   * appConfigurationProvider must be an AppConfigurationProviderImpl, or the cast below throws
   * ClassCastException.
   */
  override fun getExternalEvent(tordaTec: TordaTec, uri: String): ExternalEvent? {
    var screen: ExternalEvent? = null
    // The component library is only reachable in internal builds
    if ((appConfigurationProvider as AppConfigurationProviderImpl).packageConfiguration.isInternalBuild) when (tordaTec.route) {
        ScreenRoute.COMPONENT_LIBRARY -> {
            screen = ComponentLibNavigationEvent.LoadComponentLibScreen
        }
      else -> {
        }
      }
    return screen
  }
}
