/*
 * Connects the component library to the shared navigation framework. addNavigation passes the
 * graph builder and router to addComponentLibNavigation, defaultStartEvent and getDestination link
 * LoadComponentLibScreen to the demo destination, and navigationContext exposes the shared
 * component-library context.
 */
package com.caltano.platform.compose.componentlib.navigation

import androidx.navigation.NavGraphBuilder
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationContext
import com.caltano.platform.feature.componentlibrary.presentation.navigation.ComponentLibNavigationEvent.LoadComponentLibScreen
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination

internal class ComponentLibNavigationContextConfig : NavigationContextConfig {
    /**
     * startDestination is accepted but not forwarded to addComponentLibNavigation.
     */
    override fun addNavigation(navGraphBuilder: NavGraphBuilder, navigationRouter: BaseNavigationRouter, startDestination: String) {
        navGraphBuilder.addComponentLibNavigation(navigationRouter = navigationRouter)
    }

    override val defaultStartEvent: ExternalEvent = LoadComponentLibScreen

    /**
     * Only LoadComponentLibScreen is mapped; any other event returns null.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? {
        return if (externalEvent == LoadComponentLibScreen) {
            ComponentLibDestinations.ComponentLibDemo
        } else {
            null
        }
    }

    /**
     * The getter reads ComponentLibNavigationContext.instance on every access instead of storing
     * it in a field.
     */
    override val navigationContext: NavigationContext
        get() = ComponentLibNavigationContext.instance
}
