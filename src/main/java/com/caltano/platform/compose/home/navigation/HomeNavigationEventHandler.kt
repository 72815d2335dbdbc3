package com.caltano.platform.compose.home.navigation

import androidx.navigation.NavController
import com.caltano.platform.feature.webview.compose.navigation.`WebViewDestination$Url`
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.home.navigation.HomeFullScreen
import com.caltano.platform.ui.home.navigation.HomeScreen

/**
 * Opens the home page ("home/home", the graph HomeNavigationContextConfig builds) and a home card's
 * full-screen web page (the web view graph's "WebView/Url", with the keys it declares).
 */
class HomeNavigationEventHandler : BaseNavigationEventHandler() {
    override val route: String = "home"

    override fun canHandle(navigationEvent: NavigationEvent): Boolean =
        navigationEvent.screen.screen.let { it is HomeScreen || it is HomeFullScreen.HomeFullScreen }

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean =
        when (val screen = entry.screen) {
            HomeScreen.Home -> {
                navController.navigateSafe("home/home")
                true
            }
            is HomeFullScreen.HomeFullScreen -> {
                navController.navigateSafe(
                    `WebViewDestination$Url`.INSTANCE.composePathWithQueryString(
                        "WebView/Url",
                        listOfNotNull(
                            "url" to screen.url,
                            "title" to screen.title,
                            screen.headerType?.let { "web_view_header" to it.value },
                        ),
                        true,
                    ),
                )
                true
            }
            else -> false
        }
}
