/*
 * Routes full-screen home requests: it turns a HomeFullScreenStartEvent into a HomeFullScreen
 * screen and pushes it with NavigationType.FULL_SCREEN. The event takes the same path whether it
 * comes through processStartEvent or processExternalEvent. All constructor dependencies are passed
 * unchanged to BaseNavigationRouter.
 */
package com.caltano.platform.ui.home.navigation

import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent
import kotlinx.coroutines.CoroutineDispatcher

public class HomeFullScreenNavigationRouter(
    dispatcher: CoroutineDispatcher,
    defaultNavigationContextSwitcher: DefaultNavigationContextSwitcher,
    defaultTordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    navigationTracker: ScreenNavigationTrackerImpl,
    childNavigationResult: NavigationRouterResult,
) : BaseNavigationRouter(
    dispatcher,
    defaultNavigationContextSwitcher,
    defaultTordaTecNavigationRouter,
    navigationTracker,
    childNavigationResult
) {

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Any event type other than HomeFullScreenStartEvent does nothing here.
        when (externalEvent) {
            is HomeFullScreenStartEvent -> {
                // Title, url and headerType are copied field for field from the event into the
                // screen.
                pushScreen(
                    HomeFullScreen.HomeFullScreen(
                        title = externalEvent.title,
                        url = externalEvent.url,
                        headerType = externalEvent.headerType,
                    ),
                    type = NavigationType.FULL_SCREEN
                )
            }
            else -> { /* Ignore */ }
        }
    }

    override fun processStartEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is HomeFullScreenStartEvent -> {
                // Uses the same screen and navigation type as processExternalEvent, so the two
                // paths must be kept in step when either one changes.
                pushScreen(
                    HomeFullScreen.HomeFullScreen(
                        title = externalEvent.title,
                        url = externalEvent.url,
                        headerType = externalEvent.headerType,
                    ),
                    type = NavigationType.FULL_SCREEN
                )
            }
            else -> { /* Ignore */ }
        }
    }

    /**
     * Results from child routers trigger no action in this router.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {
    }
}
