/*
 * Turns a HomeFullScreen navigation event into a web view URL path and navigates to it. canHandle
 * picks events whose screen is HomeFullScreen.HomeFullScreen, and handleFullScreen reads url,
 * title and the optional header type from that screen to build the query string.
 */
package com.caltano.platform.compose.home.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.webview.compose.navigation.WebViewUrlDestination
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.home.navigation.HomeFullScreen

/**
 * Opens a home card's full-screen web page: "WebView/Url" in the web view graph that
 * HomeFullScreenNavigationContextConfig builds, with the query keys that graph declares.
 */
class HomeFullScreenNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * Shares its prefix with the "WebView/Url" path built in handleFullScreen.
     */
    override val route: String = "WebView"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen is HomeFullScreen.HomeFullScreen

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        // Any other screen type returns false without navigating.
        val screen = entry.screen as? HomeFullScreen.HomeFullScreen ?: return false
        // listOfNotNull drops the header pair when headerType is null, so a screen with no header
        // type sends only the url and title keys. With a header type, its value goes under
        // "web_view_header".
        navController.navigateSafe(
            WebViewUrlDestination.INSTANCE.composePathWithQueryString(
                "WebView/Url",
                listOfNotNull(
                    "url" to screen.url,
                    "title" to screen.title,
                    screen.headerType?.let { "web_view_header" to it.value },
                ),
                true,
            ),
        )
        // True once navigateSafe has been called; nothing it returns is checked.
        return true
    }
}
