/*
 * Turns web view start events into navigation: a URL event becomes a WebViewScreen.Url that is
 * pushed as a full-screen destination. The constructor only passes its dispatcher, context
 * switcher, router, tracker and result holder on to BaseNavigationRouter.
 */
package com.caltano.platform.feature.webview.presentation.navigation

import com.caltano.platform.feature.webview.presentation.WebViewScreen
import com.caltano.platform.feature.webview.presentation.WebViewStartEvent
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationRouterResult
import com.caltano.platform.framework.ui.navigation.NavigationType
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher
import com.caltano.platform.navigation.DefaultTordaTecNavigationRouter
import kotlinx.coroutines.CoroutineDispatcher

internal class WebViewNavigationRouter(
    dispatcher: CoroutineDispatcher,
    navigationContextSwitcher: DefaultNavigationContextSwitcher,
    tordaTecNavigationRouter: DefaultTordaTecNavigationRouter,
    screenNavigationTracker: ScreenNavigationTrackerImpl,
    navigationRouterResult: NavigationRouterResult
) : BaseNavigationRouter(
    coroutineDispatcher = dispatcher,
    navigationContextSwitcher = navigationContextSwitcher,
    tordaTecNavigationRouter = tordaTecNavigationRouter,
    screenNavigationTracker = screenNavigationTracker,
    navigationResult = navigationRouterResult
) {
    /**
     * Results from child screens are ignored, so this router does nothing when a child screen
     * returns.
     */
    override fun processChildNavigationResult(result: NavigationRouterResult) {}

    /**
     * Start events are not handled here but are passed to the inherited handleExternalEvent.
     */
    override fun processStartEvent(externalEvent: ExternalEvent) = handleExternalEvent(externalEvent)

    override fun processExternalEvent(externalEvent: ExternalEvent) {
        // Only WebViewStartEvent.Url is matched, so any other external event falls through this
        // when and is ignored.
        when (externalEvent) {
            is WebViewStartEvent.Url -> {
                // Copies each field unchanged, so the screen name stays ScreenName.WebView unless
                // the event set a different one.
                val webViewScreen = with(externalEvent) {
                    WebViewScreen.Url(
                        title = title,
                        url = url,
                        headerType = headerType,
                        screenName = screenName
                    )
                }
                pushScreen(
                    webViewScreen,
                    NavigationType.FULL_SCREEN
                )
            }
        }
    }
}
