/*
 * Registers a nested "WebView" navigation graph whose only destination, "WebView/Url", takes url,
 * title and web_view_header as optional string arguments. When that destination is shown, it
 * decodes the url and title, maps the header string to a WebViewHeaderType, obtains
 * AndroidWebViewViewModel from Koin, and places the web component view inside SwiftlyScreen
 * together with the router. The component's state is collected from the view model's
 * webViewComponentViewModel. WebViewNavigationEventHandler builds paths with the same base path
 * and argument names, so both sides must change together.
 */
package com.caltano.platform.feature.webview.compose.navigation

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.addWebViewNavigation(navigationRouter: BaseNavigationRouter) {
    // Brings WebViewUrlDestination in as receiver so routeWithQueryString can be called on it.
    with(WebViewUrlDestination.INSTANCE) {
        // The graph route "WebView" is the same string the event handler exposes as its route, and
        // the start destination is the single composable defined below.
        navigation(
            startDestination = "WebView/Url",
            route = "WebView",
        ) {
            // The route pattern uses the same base path and argument names that the event handler
            // passes to composePathWithQueryString, so renaming either side breaks argument
            // lookup.
            composable(
                routeWithQueryString(
                    "WebView/Url",
                    "url",
                    "title",
                    "web_view_header",
                ),
                arguments = listOf(
                    navArgument("url") {
                        type = NavType.StringType
                        // The graph's start has none (a missing url opens no page).
                        nullable = true
                    },
                    navArgument("title") {
                        type = NavType.StringType
                        // Title and header are nullable because the handler leaves them out of the
                        // query when the screen has no value for them.
                        nullable = true
                    },
                    navArgument("web_view_header") {
                        type = NavType.StringType
                        nullable = true
                    },
                ),
            ) { backstackEntry ->
                val urlArg = backstackEntry.arguments?.getString("url").decode()
                val titleArg = backstackEntry.arguments?.getString("title").decode()
                val headerArg = backstackEntry.arguments?.getString("web_view_header")
                val viewModel = koinViewModel<AndroidWebViewViewModel>()
                // A missing header leaves headerType null, and listOfNotNull then gives
                // WebViewArguments an empty header list.
                val headerType = headerArg?.let {
                    WebViewHeaderType.fromHeader(it)
                }
                // Starts from the web view component's current viewState so the first frame has a
                // value before the flow emits.
                val componentViewModel = viewModel.mviModel.webViewComponentViewModel
                val componentState = componentViewModel.viewStateFlow.collectAsState(componentViewModel.viewState)
                // An absent url or title falls back to an empty string; for example, a path with
                // no title parameter gives a null titleArg, and WebViewArguments receives "".
                SwiftlyScreen(
                    viewModel,
                    WebViewArguments(
                        WebViewSource.Url(urlArg ?: ""),
                        listOfNotNull(headerType),
                        titleArg ?: "",
                    ),
                    navigationRouter,
                ) {
                    // Reading componentState.value here makes this content recompose each time the
                    // component's state flow emits.
                    SwiftlyWebComponentView(
                        state = componentState.value.viewState,
                    )
                }
            }
        }
    }
}
