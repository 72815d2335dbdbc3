package com.caltano.platform.framework.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.framework.ui.navigation.NavigationEvent

/**
 * Carries out a router's navigation event on a nav controller.
 */
interface NavigationEventHandler {
    /**
     * @return true if this handler carried the event out
     */
    fun handle(event: NavigationEvent, navController: NavController): Boolean
}

/**
 * Hands each event to the registered handlers in turn, until one carries it out.
 */
class MainNavigationEventHandler(
    private val handlers: Set<NavigationEventHandler>,
) : NavigationEventHandler {
    override fun handle(event: NavigationEvent, navController: NavController): Boolean =
        handlers.any { it.handle(event, navController) }
}
