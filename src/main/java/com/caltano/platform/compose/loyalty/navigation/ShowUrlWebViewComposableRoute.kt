/*
 * Renders a web page for the ShowUrl destination. The URL and title come from the back stack
 * entry's arguments, and an AndroidWebViewViewModel comes from Koin, scoped to the current
 * ViewModelStoreOwner. SwiftlyScreen receives that model, the router and WebViewArguments built
 * from the URL and title. The page itself is SwiftlyWebComponentView, driven by the state of the
 * model's web view component, so each emission recomposes it.
 */
package com.caltano.platform.compose.loyalty.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.feature.webview.presentation.AndroidWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.androidx.compose.koinViewModel

class ShowUrlWebViewComposableRoute(
    private val router: BaseNavigationRouter,
) {
    @Composable
    operator fun invoke(
        transition: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val url = entry.arguments?.getString("url")
        val title = entry.arguments?.getString("title")
        // Throws IllegalStateException when the composition provides no owner, because the view
        // model lookup below is scoped to this owner.
        val storeOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val model = koinViewModel<AndroidWebViewViewModel>(viewModelStoreOwner = storeOwner)

        // The page shown on screen comes from the web view component child of the model.
        val componentViewModel = model.mviModel.webViewComponentViewModel
        // Seeding with the current viewState gives the first composition a value before the flow
        // emits.
        val state by componentViewModel.viewStateFlow.collectAsState(componentViewModel.viewState)

        SwiftlyScreen(model, webViewArguments(title, url), router) {
            SwiftlyWebComponentView(state = state.viewState)
        }
    }

    /**
     * Missing arguments become an empty title and an empty URL, and the token header is requested
     * on every visit to this route.
     */
    private fun webViewArguments(
        title: String?,
        url: String?,
    ) = WebViewArguments(
        title = title ?: "",
        source = WebViewSource.Url(url.orEmpty()),
        additionalHeaders = listOf(WebViewHeaderType.X_SWIFTLY_TOKEN),
    )
}
