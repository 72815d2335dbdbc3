/*
 * Routes full-screen cart events to screens on the stack that BaseNavigationRouter manages.
 * Checkout and WebView events become CheckoutScreen and WebViewScreen respectively, each pushed
 * with NavigationType.FULL_SCREEN, whether they arrive as the start event or later as external
 * events. Any other event type is ignored, and results returned by child navigation are dropped.
 */
package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.EmptyNavigationResult
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * All constructor dependencies go unchanged to BaseNavigationRouter; this class adds only the
 * mapping from events to screens.
 */
class CartFullScreenNavigationRouter(
    dispatchers: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    navigationRouterResult: NavigationRouterResult
) : BaseNavigationRouter(
    dispatchers,
    navigationContextSwitcher,
    tordaTecNavigationRouter,
    screenNavigationTracker,
    navigationRouterResult
) {
    /**
     * Handles the event that opened this context; for example, a Checkout event with a title and
     * url pushes a CheckoutScreen that carries that same title and url.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is CartFullScreenStartEvent.Checkout -> {
                pushScreen(
                    CartFullScreen.CheckoutScreen(
                        title = externalEvent.title,
                        url = externalEvent.url
                    ),
                    type = NavigationType.FULL_SCREEN
                )
            }
            is CartFullScreenStartEvent.WebView -> {
                // WebView events also carry the screen name and the telemetry attempt through to
                // the WebViewScreen.
                pushScreen(
                    CartFullScreen.WebViewScreen(
                        screen = externalEvent.screenName,
                        title = externalEvent.title,
                        url = externalEvent.url,
                        telemetryActionAttempt = externalEvent.telemetryActionAttempt
                    ),
                    type = NavigationType.FULL_SCREEN
                )
            }
            else -> Unit
        }
    }

    override fun processChildNavigationResult(result: NavigationRouterResult) {
        // Child navigation results are ignored
    }

    /**
     * Handles events that arrive after the start event with the same mapping as processStartEvent,
     * so a change to how one event maps to a screen must be made in both methods.
     */
    override fun processExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is CartFullScreenStartEvent.Checkout -> {
                pushScreen(
                    CartFullScreen.CheckoutScreen(
                        title = externalEvent.title,
                        url = externalEvent.url
                    ),
                    type = NavigationType.FULL_SCREEN
                )
            }
            is CartFullScreenStartEvent.WebView -> {
                pushScreen(
                    CartFullScreen.WebViewScreen(
                        screen = externalEvent.screenName,
                        title = externalEvent.title,
                        url = externalEvent.url,
                        telemetryActionAttempt = externalEvent.telemetryActionAttempt
                    ),
                    type = NavigationType.FULL_SCREEN
                )
            }
            else -> Unit
        }
    }
}
