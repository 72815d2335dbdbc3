/*
 * Ties the component library's navigation context to its router. It accepts only
 * LoadComponentLibScreen events, uses that same event as its start event, and gets the router
 * lazily through the injected provider.
 */
package com.caltano.platform.feature.componentlibrary.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler

class ComponentLibNavigationContextHandler(
  override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
  override val navigationContext: NavigationContext
    get() = ComponentLibNavigationContext.instance

  /**
   * A type check, so any LoadComponentLibScreen value qualifies.
   */
  override fun canHandle(externalEvent: ExternalEvent): Boolean =
      externalEvent is ComponentLibNavigationEvent.LoadComponentLibScreen

  override val startEvent: ExternalEvent
    get() = ComponentLibNavigationEvent.LoadComponentLibScreen

}
