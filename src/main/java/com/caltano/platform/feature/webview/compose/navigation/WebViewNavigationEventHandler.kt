/*
 * Turns navigation events for a WebViewScreen.Url into navigation to the web view graph's
 * "WebView/Url" destination. canHandle accepts an event only when its screen is a
 * WebViewScreen.Url. handleFullScreen then builds the query from the url and the optional title
 * and header value, and navigates with navigateSafe. It returns true after navigating and false
 * for any other screen. Instances are created and added to the qualified handler set by
 * WebViewEventHandlerSingleFactory.
 */
package com.caltano.platform.feature.webview.compose.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.webview.presentation.WebViewScreen
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry

internal class WebViewNavigationEventHandler : BaseNavigationEventHandler() {

    /**
     * canHandle reads event.screen.screen, while handleFullScreen matches screenEntry.screen; both
     * test for the same WebViewScreen.Url type.
     */
    override fun canHandle(event: NavigationEvent): Boolean = event.screen.screen is WebViewScreen.Url

    /**
     * This is the same string as the nested graph route registered in addWebViewNavigation.
     */
    override val route: String = "WebView"

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        when (val dest = screenEntry.screen) {
            is WebViewScreen.Url -> {
                // Optional values are only added to the query when present.
                val queryParams = buildList {
                    // Always present: a web view screen always has its url.
                    add("url" to dest.url)
                    dest.title?.let { add("title" to it) }
                    // The header is sent as its string value, which the destination turns back
                    // into a type with WebViewHeaderType.fromHeader.
                    dest.headerType?.let { add("web_view_header" to it.value) }
                }
                navController.navigateSafe(
                    WebViewUrlDestination.INSTANCE.composePathWithQueryString(
                        "WebView/Url",
                        queryParams,
                        true,
                    ),
                )
                // Returning true marks the event as handled; any other screen type returns false
                // without navigating.
                return true
            }
            else -> return false
        }
    }
}
