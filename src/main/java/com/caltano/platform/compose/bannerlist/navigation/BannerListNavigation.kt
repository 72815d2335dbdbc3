/*
 * Registers the "bannerlist" navigation graph with two destinations, a native list screen and a
 * web view. Each route template declares its query arguments, and each composable reads them back
 * from its back stack entry. It then gets its view model from Koin and passes the arguments and
 * the shared router to a screen wrapper. The graph opens on the list.
 */
package com.caltano.platform.compose.bannerlist.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalList
import com.caltano.platform.feature.bannerlist.presentation.AndroidBannerListViewModel
import com.caltano.platform.feature.bannerlist.presentation.BannerListArguments
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.compose.views.SwiftlyListScreen
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.decode
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithQueryString
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.addBannerListNavigation(
    navigationRouter: BaseNavigationRouter,
    featureId: String
) {
    val bannerListDestination = BannerListDestinations.List
    // startDestination has to equal the list route's base path. The graph route is the same
    // "bannerlist" that BannerListNavigationEventHandler reports.
    navigation(startDestination = "bannerlist/list", route = "bannerlist") {
        // Banner List native screen
        composable(
            route = bannerListDestination.routeWithQueryString(
                "bannerlist/list",
                "screenId",
                "featureId"
            ),
            arguments = listOf(
                navArgument("screenId") { type = NavType.StringType; defaultValue = "" },
                navArgument("featureId") { 
                    type = NavType.StringType
                    // A missing featureId falls back to the graph's featureId, a missing screenId
                    // to none (the graph's start, under the screen its router opens).
                    defaultValue = featureId
                }
            )
        ) { backStackEntry ->
            val navDeepLinkFeatureId = backStackEntry.arguments?.getString("featureId")
            val screenId = backStackEntry.arguments?.getString("screenId")

            // Koin supplies the view model for the current view model store owner, so the list
            // keeps one instance per back stack entry.
            val bannerListViewModel = koinViewModel<AndroidBannerListViewModel>()

            // requireNotNull throws if the arguments bundle is missing. Because both arguments
            // declare defaults, screenId is at least empty and featureId is at least the graph's
            // featureId.
            SwiftlyListScreen(
                bannerListViewModel,
                BannerListArguments(
                    requireNotNull(navDeepLinkFeatureId),
                    requireNotNull(screenId)
                ),
                navigationRouter,
            ) { viewState ->
                item(content = bannerListTopSpacer)
                // The featured cards; each opens its page
                viewState.verticalListViewState?.let { list -> item { SwiftlyVerticalList(list) } }
            }
        }

        // Banner List web view
        val webViewDestination = BannerListDestinations.WebView
        // url and title declare no default, so any path that reaches this destination has to
        // supply both.
        composable(
            route = webViewDestination.routeWithQueryString(
                "bannerlist/webview",
                "url",
                "title"
            ),
            arguments = listOf(
                navArgument("url") { type = NavType.StringType },
                navArgument("title") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            val url = backStackEntry.arguments?.getString("url").decode()
            val title = backStackEntry.arguments?.getString("title").decode()

            val webViewViewModel = koinViewModel<AndroidWebViewViewModel>()
            // The web view component's state, seeded with its current viewState so the first
            // composition has a value before the flow emits.
            val componentViewModel = webViewViewModel.mviModel.webViewComponentViewModel
            val viewState by componentViewModel.viewStateFlow.collectAsState(componentViewModel.viewState)

            // The page loads as a URL source and requests the token header type; the title comes
            // from the route, not from the page.
            SwiftlyScreen(
                webViewViewModel,
                WebViewArguments(
                    WebViewSource.Url(url),
                    listOf(WebViewHeaderType.X_SWIFTLY_TOKEN),
                    title
                ),
                navigationRouter
            ) {
                // The content reads the viewState collected above, so each emission from the
                // component's flow recomposes it.
                BannerListWebViewContent(state = viewState)
            }
        }
    }
}
