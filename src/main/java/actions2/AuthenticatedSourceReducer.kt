/*
 * A reducer for the web view state used after authentication. It keeps the current kind of source
 * and its content but wraps them in a new object, and it replaces the headers with ones the view
 * model builds from the stored authentication status. Every other field it names is taken
 * unchanged from the incoming state.
 */
package actions2

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.webview.presentation.DefaultWebViewViewModel
import com.caltano.platform.feature.webview.presentation.WebViewModelState
import com.caltano.platform.ui.componentCore.SwiftlyWebViewSource

/**
 * Rebuilds the current source and sets the headers built for the authenticated user.
 */
class AuthenticatedSourceReducer(
    private val viewModel: DefaultWebViewViewModel,
    private val authStatus: AuthenticationStatus.Authenticated<*>,
) : (WebViewModelState) -> WebViewModelState {
    override fun invoke(state: WebViewModelState): WebViewModelState {
        // The when has no else branch, so it must cover every SwiftlyWebViewSource subtype. A new
        // subtype stops this from compiling until it gets its own branch here.
        return state.copy(
            source =
                when (val currentSource = state.source) {
                    is SwiftlyWebViewSource.RawHtml -> SwiftlyWebViewSource.RawHtml(currentSource.data)
                    is SwiftlyWebViewSource.Url -> SwiftlyWebViewSource.Url(currentSource.url)
                },
            headers = viewModel.getAdditionalHeaders(authenticationStatus = authStatus),
            additionalHeaders = state.additionalHeaders,
            title = state.title,
            closeEnabled = state.closeEnabled,
            backButtonStyle = state.backButtonStyle,
            refreshAuthenticationToken = state.refreshAuthenticationToken,
            telemetryActionAttempt = state.telemetryActionAttempt,
        )
    }
}
