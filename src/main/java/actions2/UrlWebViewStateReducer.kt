/*
 * A reducer that fills the web view state from arguments captured at construction. It always sets
 * the source to the URL form, built from arguments.source.url, and it has the view model build the
 * headers from the arguments' additional headers.
 */
package actions2

import com.caltano.platform.feature.webview.presentation.DefaultWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewModelState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource

/**
 * Fills the web view state from URL arguments.
 */
class UrlWebViewStateReducer(
    private val arguments: WebViewArguments,
    private val viewModel: DefaultWebViewViewModel,
) : (WebViewModelState) -> WebViewModelState {
    override fun invoke(state: WebViewModelState): WebViewModelState {
        // The raw additionalHeaders are stored next to the computed headers, so a later reducer
        // can still read them from the state, as AuthenticatedSourceReducer does.
        return state.copy(
            source = SwiftlyWebViewSource.Url(arguments.source.url),
            headers = viewModel.getAdditionalHeaders(stateAdditionalHeaders = arguments.additionalHeaders),
            additionalHeaders = arguments.additionalHeaders,
            title = arguments.title,
            closeEnabled = arguments.closeEnabled,
            backButtonStyle = arguments.backButtonStyle,
            refreshAuthenticationToken = arguments.refreshAuthenticationToken,
            telemetryActionAttempt = arguments.telemetryActionAttempt,
        )
    }
}
