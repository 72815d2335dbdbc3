/*
 * Registers one navigation context as a composable destination that hosts its own NavHost. On
 * entering composition it looks up the context's router, gets a nav controller and keeps a
 * remembered reversePrevious flag, and a DisposableEffect attaches a destination listener to that
 * controller. A LaunchedEffect starts the router or feeds it the pending event, then collects the
 * router's navigationEvents until the destination leaves composition. The controller is stored in
 * the context state on every composition.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation3.DestinationListenerEffect
import app.navigation3.NavHostGraphAction
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher

fun NavGraphBuilder.navigationContextComposable(
    parentRoute: String,
    navigationContextConfig: NavigationContextConfig,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    navigationContextState: NavigationContextState,
    navigationEventHandler: NavigationEventHandler,
    onFinished: (event: NavigationEvent, fromRoot: Boolean) -> Unit,
    content: NavGraphBuilder.(navigationRouter: BaseNavigationRouter) -> Unit
) {
    // With parentRoute "root" and a start destination route of "home", the destination route is
    // "root/home".
    val route =
        "$parentRoute/${navigationContextConfig.startDestination.route}"

    composable(route = route) {

        val context = navigationContextConfig.navigationContext
        val navigationRouter = navigationContextSwitcher.getNavigationRouter(context)
        val navController = forgettableNavController()
        val reversePrevious = remember { mutableStateOf(false) }

        DisposableEffect(navController) {
            DestinationListenerEffect(navController, navigationRouter).invoke(this)
        }

        LaunchedEffect(Unit) {
            if (!navigationRouter.isStarted) {
                // Seeds the switcher's stack with this context only when the stack has no first
                // element.
                if (navigationContextSwitcher.contextStack.firstOrNull() == null) {
                    navigationContextSwitcher.contextStack.add(context)
                }
                // A stored pending event takes precedence over the configured default start event.
                val event = navigationContextState.pendingEvent
                    ?: navigationContextConfig.defaultStartEvent

                // isStarted is read again after the stack update. A router that reports started by
                // now receives the event through handleExternalEvent; otherwise start launches it
                // with the event.
                if (navigationRouter.isStarted) {
                    navigationRouter.handleExternalEvent(event)
                } else {
                    navigationRouter.start(
                        event = event,
                        navigationContext = context
                    )
                }

                if (navigationContextConfig.startDestination.name != navigationContextState.startDestinationName) {
                    // the stored start destination differs: pop back to the graph's start destination
                    reversePrevious.value = true
                    // popBackStack(destinationId, inclusive = true, saveState = false) also
                    // removes the start destination's own entry and keeps no saved state.
                    navController.popBackStack(
                        navController.graph.findStartDestination().id,
                        true,
                        false,
                    )
                }
            } else {
                // For a router that is already started, the flag is always set. The start event is
                // replayed only when the stored start destination name differs from the configured
                // one.
                reversePrevious.value = true
                if (navigationContextConfig.startDestination.name != navigationContextState.startDestinationName) {
                    if (navigationContextSwitcher.contextStack.firstOrNull() == null) {
                        navigationContextSwitcher.contextStack.add(context)
                    }
                    val event = navigationContextState.pendingEvent
                        ?: navigationContextConfig.defaultStartEvent

                    if (navigationRouter.isStarted) {
                        navigationRouter.handleExternalEvent(event)
                    } else {
                        navigationRouter.start(
                            event = event,
                            navigationContext = context
                        )
                    }
                }
            }

            // collect suspends for the lifetime of this effect, so it has to remain the last step.
            navigationRouter.navigationEvents.collect(
                collector = NavigationEventCollector(
                    reversePrevious = reversePrevious,
                    navigationEventHandler = navigationEventHandler,
                    navController = navController,
                    navigationRouter = navigationRouter,
                    onFinished = onFinished
                )
            )
        }

        navigationContextState.navController = navController

        // The inner graph's route is parentRoute itself, while the enclosing destination's route
        // is parentRoute followed by the start destination route.
        NavHost(
            navController = navController,
            startDestination = navigationContextConfig.startDestination.route,
            route = parentRoute,
            builder = NavHostGraphAction(content, navigationRouter)
        )
    }
}
