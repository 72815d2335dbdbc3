/*
 * Builds the app's root navigation host and turns each context switch event into navigation on
 * either the root controller or the tab host's controller. One NavigationContextState is kept for
 * the root, one for the tab host and one for each configured context, and all of them are bundled
 * into an AppNavigationContextState that AppNavHostBuilder also receives. The effect sets a
 * context state's route and external event before it navigates, so a host composed by that
 * navigation can read them. The first route is chosen from the configured start context.
 */
package com.caltano.platform.framework.compose.navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.navOptions
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecExternalEvent
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel

@Composable
fun Navigation(
    navigationConfigurationHelper: NavigationConfigurationHelper,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    navigationEventHandler: NavigationEventHandler,
    badgeNotificationChannel: DefaultBadgeNotificationChannel,
    finishNavigation: () -> Unit,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // The "root" key matches the route given to the root NavHost at the bottom of this function.
    val rootNavigation: NavigationContextState = rememberNavigationContextState("root")

    val contextRegistry = navigationConfigurationHelper.navigationContextRegistry
    val contextConfigs = navigationConfigurationHelper.configsByContext

    // Uses the first bottom tab's start route, or "tabs" if there are no tabs or that tab has no
    // start destination. For example, a first tab starting at "home" gives the tab host the route
    // "tabs/home".
    val tabRoute: String = if (contextRegistry.bottomTabContexts.isEmpty()) {
        "tabs"
    } else {
        val firstTabContext = contextRegistry.bottomTabContexts.first()
        val tabConfig = contextConfigs[firstTabContext]
        val startDestination = tabConfig?.startDestination?.route

        startDestination ?: "tabs"
    }

    val tabNavigation: NavigationContextState = rememberNavigationContextState(createTabRoute(tabRoute))

    // toSet drops a context listed both as a tab and as a root context. requireNotNull throws
    // IllegalArgumentException for any context whose config or start destination is missing.
    val navigationContexts = (contextRegistry.bottomTabContexts + contextRegistry.rootContexts)
        .toSet()
        .associateWith { context ->
            val startDestination = requireNotNull(contextConfigs[context]?.startDestination) {
                "ContextConfig not found for $context"
            }
            rememberNavigationContextState(startDestination.name)
        }

    val appNavigationContextState = AppNavigationContextState(
        rootNavigation = rootNavigation,
        tabNavigation = tabNavigation,
        navigationContexts = navigationContexts,
    )

    // Keyed on Unit, so the collector starts once and runs while this composable stays in
    // composition. It keeps using the values captured in the first composition.
    LaunchedEffect(Unit) {
        // A switch to a context with no config or no state is ignored.
        navigationContextSwitcher.contextSwitchEvents.collect { (navigationContext, externalEvent, finishOtherContexts) ->
            val config = contextConfigs[navigationContext] ?: return@collect
            val navigationContextState = appNavigationContextState.navigationContexts[navigationContext] ?: return@collect
            // A TordaTecExternalEvent uses its primaryEvent, falling back to fallbackEvent. Any
            // other non-null event is used as given. With no event, a tab context uses its
            // defaultStartEvent and any other context gets null.
            val event = if (externalEvent is TordaTecExternalEvent) {
                externalEvent.primaryEvent ?: externalEvent.fallbackEvent
            } else {
                if (externalEvent != null) {
                    externalEvent
                } else {
                    if (config is TabNavigationContextConfig) config.defaultStartEvent else null
                }
            }
            // A null event, or an event the config cannot map to a destination, drops the switch
            // without navigating.
            val destination = event?.let { config.getDestination(it) } ?: return@collect
            navigationContextState.route = destination.name
            navigationContextState.externalEvent = externalEvent

            // Non-tab contexts are opened on the root controller at "root/<start route>".
            if (navigationContext !in contextRegistry.bottomTabContexts) {
                val route = "root/${config.startDestination.route}"

                // While the root host has no current destination, its start destination is
                // replaced, so the first screen is this context and not the computed startRoute.
                if (appNavigationContextState.rootNavigation.navController.currentDestination == null) {
                    appNavigationContextState.rootNavigation.navController.graph.setStartDestination(route)
                }

                // Clear the root back stack when the switch event asks to finish the other contexts.
                if (finishOtherContexts) {
                    with(appNavigationContextState.rootNavigation.navController) {
                        // The arguments are inclusive = true and saveState = false, so the graph's
                        // start entry and every entry above it are removed without saving their
                        // state.
                        popBackStack(graph.startDestinationId, true, false)
                    }
                }

                appNavigationContextState.rootNavigation.navController.navigate(route = route)
            } else {
                // Throws IllegalArgumentException if a bottom-tab context's config is not a
                // TabNavigationContextConfig.
                val tabConfig = contextConfigs[navigationContext]
                require(tabConfig is TabNavigationContextConfig) {
                    "NavigationContext $navigationContext is not configured as a bottom tab."
                }
                val discardedTabRoute = tabConfig.route
                with(appNavigationContextState.tabNavigation) {
                    // The tab host has not shown anything yet, so set its start route (the tab's own: the
                    // host's start must be one of its tabs, and the tab's router opens the event's
                    // screen) and open "tabs", which composes the tab host at that route.
                    if (navController.currentDestination == null) {
                        // If the root host is also empty, "tabs" becomes its start destination
                        // before it is navigated to.
                        if(appNavigationContextState.rootNavigation.navController.currentDestination == null) {
                            appNavigationContextState.rootNavigation.navController.graph.setStartDestination("tabs")
                        }
                        route = createTabRoute(discardedTabRoute)
                        appNavigationContextState.rootNavigation.navController.navigate("tabs")
                    } else {
                        // A plain substring check on the root's current route. Any route
                        // containing "tabs" counts, and a missing route counts as false.
                        val hasTabsNavigation: Boolean = appNavigationContextState.rootNavigation.navController.currentDestination?.route?.contains("tabs") ?: false

                        if (!hasTabsNavigation) {
                            // A new "tabs" entry composes a new tab host, which starts at the tab's own route.
                            route = createTabRoute(discardedTabRoute)
                            appNavigationContextState.rootNavigation.navController.navigate("tabs")
                        }
                        // Fall back to the tab's own route when the destination is not in the tab graph.
                        var targetRoute = createTabRoute(destination.route)
                        // For example, if the destination's route is "details" and "tabs/details"
                        // is not in the tab graph, the tab's own route is used instead.
                        if (navController.findDestination(targetRoute) == null) {
                            targetRoute = createTabRoute(discardedTabRoute)
                        }
                        // popUpTo is not inclusive, so the entries above the tab graph's start are
                        // popped and the target is pushed on top of the start.
                        navController.navigate(
                            targetRoute,
                            navOptions { popUpTo(navController.graph.startDestinationId) }
                        )
                    }
                }
            }
        }
    }

    val modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing)

    // A tab start context starts at "tabs". Any other context starts at "root/<start route>", or
    // at "tabs" if it has no config.
    val startRoute =
        when {
            navigationConfigurationHelper.startNavigationContext in navigationConfigurationHelper.navigationContextRegistry.bottomTabContexts -> {
                "tabs"
            }
            else -> {
                val startDestination = contextConfigs[navigationConfigurationHelper.startNavigationContext]?.startDestination

                startDestination?.let {
                    "root/${it.route}"
                } ?: "tabs"
            }
        }

    // The builder is recreated whenever any of these six inputs changes.
    val navBuilder = remember(
        navigationConfigurationHelper,
        navigationContextSwitcher,
        appNavigationContextState,
        badgeNotificationChannel,
        navigationEventHandler,
        finishNavigation,
    ) {
        AppNavHostBuilder(
            navigationConfigurationHelper,
            navigationContextSwitcher,
            appNavigationContextState,
            badgeNotificationChannel,
            navigationEventHandler,
            finishNavigation,
        )
    }

    NavHost(
        navController = rootNavigation.navController,
        startDestination = startRoute,
        modifier = modifier,
        route = "root",
        builder = navBuilder,
    )
}
