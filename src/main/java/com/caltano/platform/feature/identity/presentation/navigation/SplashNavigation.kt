/*
 * Declares the splash flow's start event and screens and the context handler that claims that
 * event. SplashContextHandler accepts only SplashStartEvent in canHandle, gives the same object as
 * its startEvent, and maps it to SplashContext.INSTANCE. The router it uses comes from the given
 * provider.
 */
package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.NavigationContextHandler
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * Starts the app's first context: the splash, which decides where the shopper goes.
 */
data object SplashStartEvent : ExternalEvent

/**
 * The screens of the splash flow, pushed by SplashNavigationRouter.
 */
sealed class SplashScreen(override val screenName: ScreenName?) : NavigationScreen {
    object Splash : SplashScreen(ScreenName.Splash)

    object PushNotificationPrompt : SplashScreen(null)

    object Welcome : SplashScreen(null)
}

/**
 * navigationRouterProvider is a function, so the router is obtained when the provider is called,
 * not when the handler is built.
 */
class SplashContextHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : NavigationContextHandler {
    override val startEvent: ExternalEvent = SplashStartEvent

    override fun canHandle(externalEvent: ExternalEvent): Boolean = externalEvent is SplashStartEvent

    /**
     * This is a getter, so SplashContext.INSTANCE is read on each access rather than stored.
     */
    override val navigationContext: NavigationContext
        get() = SplashContext.INSTANCE
}
