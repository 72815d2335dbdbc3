/*
 * A reducer for the web view component state that returns a copy marked as loaded, with headers
 * that the view model builds from the authentication status fixed at construction.
 */
package actions2

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.WebViewComponentModelState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState

/**
 * Marks the state as loaded and sets the headers built for the authenticated user.
 */
class AdditionalHeadersStateReducer(
    private val viewModel: DefaultWebViewComponentViewModel,
    private val authStatus: AuthenticationStatus.Authenticated<*>,
) : (WebViewComponentModelState) -> WebViewComponentModelState {
    /**
     * The incoming state is not changed; only the copy carries the new load state and headers.
     */
    override fun invoke(state: WebViewComponentModelState): WebViewComponentModelState {
        // CommonState is built new rather than copied from state.commonState, so any other values
        // the old common state held are replaced by the constructor's values.
        return state.copy(
            commonState =
                CommonState(
                    dataLoadState = LoadState.Loaded,
                ),
            headers = viewModel.getAdditionalHeaders(status = authStatus),
        )
    }
}
