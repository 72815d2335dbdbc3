/*
 * A reducer that sets up the web view component state from its arguments. It turns the argument's
 * source into the matching UI component source, asks the view model for headers for the requested
 * header types, and copies the title, browser config and token refresh setting.
 */
package actions2

import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.WebViewComponentArguments
import com.caltano.platform.feature.webview.presentation.WebViewComponentModelState
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentSource

/**
 * Fills the web view component state from its arguments.
 */
class WebViewSourceStateReducer(
    private val arguments: WebViewComponentArguments,
    private val viewModel: DefaultWebViewComponentViewModel,
) : (WebViewComponentModelState) -> WebViewComponentModelState {
    override fun invoke(state: WebViewComponentModelState): WebViewComponentModelState {
        // Html becomes RawHtml with the same data and Url becomes Url with the same address. There
        // is no else branch, so any new WebViewSource subtype needs a branch here.
        val source =
            when (val src = arguments.source) {
                is WebViewSource.Html -> SwiftlyWebViewComponentSource.RawHtml(src.data)
                is WebViewSource.Url -> SwiftlyWebViewComponentSource.Url(src.url)
            }

        return state.copy(
            source = source,
            headers = viewModel.getAdditionalHeaders(headerTypes = arguments.additionalHeaders),
            nativeBrowserConfig = arguments.nativeBrowserConfig,
            title = arguments.title,
            refreshAuthenticationToken = arguments.refreshAuthenticationToken,
        )
    }
}
