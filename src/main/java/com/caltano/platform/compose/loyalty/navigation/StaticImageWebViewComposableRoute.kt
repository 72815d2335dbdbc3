/*
 * Renders a web view for a static image URL, with an optional extra header chosen by argument. The
 * URL, title and header name are read from the back stack entry under the keys that
 * WalletNavigationEventHandler writes. The header name is mapped through
 * WebViewHeaderType.fromHeader, and the result goes, with the decoded title, into the
 * WebViewArguments passed to SwiftlyScreen. The content is the model's web view component state,
 * collected so each emission recomposes SwiftlyWebComponentView.
 */
package com.caltano.platform.compose.loyalty.navigation

import android.net.Uri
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

class StaticImageWebViewComposableRoute(
    private val router: BaseNavigationRouter,
) {
    @Composable
    operator fun invoke(
        transition: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val url = entry.arguments?.getString("ARG_STATIC_IMAGE_URL")
        val title = entry.arguments?.getString("ARG_STATIC_IMAGE_TITLE")
        // A missing header argument becomes an empty string, so fromHeader is never called with
        // null.
        val header = entry.arguments?.getString("ARG_TOKEN_HEADER").orEmpty()
        val headerType = WebViewHeaderType.fromHeader(header)
        val storeOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val model = koinViewModel<AndroidWebViewViewModel>(viewModelStoreOwner = storeOwner)

        // The image page shown on screen comes from the web view component child of the model.
        val componentViewModel = model.mviModel.webViewComponentViewModel
        val state by componentViewModel.viewStateFlow.collectAsState(componentViewModel.viewState)

        SwiftlyScreen(model, webViewArguments(title, url, headerType), router) {
            SwiftlyWebComponentView(state = state.viewState)
        }
    }

    /**
     * The title is URL-decoded to undo the encoding done when navigating, e.g. "Gift%20Card"
     * becomes "Gift Card". A null header gives an empty header list rather than a list holding
     * null, and a missing URL becomes an empty one.
     */
    private fun webViewArguments(
        title: String?,
        url: String?,
        header: WebViewHeaderType?,
    ) = WebViewArguments(
        title = title?.let { Uri.decode(it) } ?: "",
        source = WebViewSource.Url(url.orEmpty()),
        additionalHeaders = header?.let { listOf(it) } ?: emptyList(),
    )
}
