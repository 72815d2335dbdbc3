package actions2

import com.caltano.platform.feature.webview.presentation.WebViewModelState
import com.caltano.platform.framework.mvi.LoadState

/**
 * Puts the web view state into loading with a page transition.
 */
class LoadingStateReducer : (WebViewModelState) -> WebViewModelState {
    override fun invoke(state: WebViewModelState): WebViewModelState {
        // Copies the existing commonState so only dataLoadState changes. Other common fields
        // survive, unlike in AdditionalHeadersStateReducer.
        return state.copy(commonState = state.commonState.copy(dataLoadState = LoadState.Loading(isRefreshing = true)))
    }
}
