/*
 * Builds the splash navigation context and routes its screens. SplashNavigationContextConfig ties
 * SplashContext to its start event, maps that event to the splash destination, and adds a "splash"
 * graph of three composables. Each composable gets a Koin view model and renders it through
 * SwiftlyScreen with the shared router. SplashNavigationEventHandler takes events whose screen is
 * a splash-flow screen and navigates to the matching route inside that graph, so the graph must be
 * registered before such events arrive. Destinations use their route as their name, which is why
 * both the graph and the handler key everything on route.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.caltano.platform.feature.identity.compose.pushnotificationprompt.PushNotificationPromptScreen
import com.caltano.platform.feature.identity.compose.splash.SplashScreen
import com.caltano.platform.feature.identity.compose.welcome.WelcomeScreen
import com.caltano.platform.feature.identity.presentation.navigation.SplashContext
import com.caltano.platform.feature.identity.presentation.navigation.SplashScreen as SplashNavigationScreen
import com.caltano.platform.feature.identity.presentation.navigation.SplashStartEvent
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.AndroidPushNotificationPromptViewModel
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptArguments
import com.caltano.platform.feature.identity.presentation.splash.AndroidSplashViewModel
import com.caltano.platform.feature.identity.presentation.splash.SplashArguments
import com.caltano.platform.feature.identity.presentation.welcome.AndroidWelcomeViewModel
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeArguments
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.navigation.NavigationContextConfig
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationDestination
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import org.koin.androidx.compose.koinViewModel

/**
 * Destinations of the "splash" graph, the app's first context.
 */
sealed class SplashDestination(override val route: String) : NavigationDestination {
    /**
     * Name and route are the same string, e.g. "splash/welcome" for Welcome.
     */
    override val name: String
        get() = route

    data object Splash : SplashDestination("splash/splash")

    data object PushNotificationPrompt : SplashDestination("splash/push-notification-prompt")

    data object Welcome : SplashDestination("splash/welcome")
}

/**
 * The splash context: the splash screen, then the push prompt or the welcome screen its router
 * pushes.
 */
class SplashNavigationContextConfig : NavigationContextConfig {
    override val navigationContext: NavigationContext
        get() = SplashContext.INSTANCE

    override val defaultStartEvent: ExternalEvent
        get() = SplashStartEvent

    /**
     * Only SplashStartEvent maps to a destination, the splash screen; any other event gives null.
     */
    override fun getDestination(externalEvent: ExternalEvent): NavigationDestination? = when (externalEvent) {
        SplashStartEvent -> SplashDestination.Splash
        else -> null
    }

    override fun addNavigation(
        navGraphBuilder: NavGraphBuilder,
        navigationRouter: BaseNavigationRouter,
        startDestination: String,
    ) {
        // The graph's start is fixed to the splash route; the push prompt and welcome screens are
        // reached only through later navigation events.
        navGraphBuilder.navigation(startDestination = SplashDestination.Splash.route, route = "splash") {
            composable(SplashDestination.Splash.route) {
                val viewModel: AndroidSplashViewModel = koinViewModel()
                // The splash screen is given the view model itself rather than a view state,
                // unlike the two screens below.
                SwiftlyScreen(viewModel, SplashArguments, navigationRouter) { SplashScreen(viewModel) }
            }
            composable(SplashDestination.PushNotificationPrompt.route) {
                val viewModel: AndroidPushNotificationPromptViewModel = koinViewModel()
                SwiftlyScreen(viewModel, PushNotificationPromptArguments, navigationRouter) { viewState ->
                    PushNotificationPromptScreen(viewState)
                }
            }
            composable(SplashDestination.Welcome.route) {
                val viewModel: AndroidWelcomeViewModel = koinViewModel()
                SwiftlyScreen(viewModel, WelcomeArguments, navigationRouter) { viewState -> WelcomeScreen(viewState) }
            }
        }
    }
}

/**
 * Opens the splash flow's screens in the "splash" graph.
 */
class SplashNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * Matches the graph route given to navigation in addNavigation.
     */
    override val route: String
        get() = "splash"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is SplashNavigationScreen

    /**
     * Maps each splash-flow screen to its destination; any other screen returns false before
     * navigating, so the caller sees the event as not handled.
     */
    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        val destination = when (entry.screen) {
            SplashNavigationScreen.Splash -> SplashDestination.Splash
            SplashNavigationScreen.PushNotificationPrompt -> SplashDestination.PushNotificationPrompt
            SplashNavigationScreen.Welcome -> SplashDestination.Welcome
            else -> return false
        }
        // Navigates by route, which for these destinations equals the name the composables were
        // registered under.
        navController.navigateSafe(destination.route)
        return true
    }
}
