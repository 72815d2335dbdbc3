/*
 * Puts search state into Loading with the captured flag and clears the product card view states;
 * all other fields are kept.
 */
package app.products.actions2

import com.caltano.platform.feature.products.presentation.search.SearchModelState
import com.caltano.platform.framework.mvi.LoadState

internal class LoadingStateReducer(private val loading: Boolean) : (SearchModelState) -> SearchModelState {
    override fun invoke(state: SearchModelState): SearchModelState = state.copy(
        commonState = state.commonState.copy(dataLoadState = LoadState.Loading(loading)),
        hProductCardViewStates = emptyList()
    )
}
