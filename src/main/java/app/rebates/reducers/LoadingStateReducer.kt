/*
 * Sets the shared load state to Loading, carrying the given flag, and clears any previous error,
 * while the rebate list and other fields keep their values.
 */
package app.rebates.reducers

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

internal class LoadingStateReducer(
    private val loading: Boolean,
) : (RebatesListModelState) -> RebatesListModelState {
    override fun invoke(state: RebatesListModelState) =
        state.copy(
            commonState =
                state.commonState.copy(dataLoadState = LoadState.Loading(loading), error = null),
        )
}
