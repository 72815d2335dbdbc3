/*
 * Reducer object that turns a flyers list state into a failed one carrying the given error.
 */
package app.flyer

import com.caltano.platform.flyers.presentation.list.FlyersListModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.LoadState

class ListFailedStateUpdater(private val error: Error): (FlyersListModelState) -> FlyersListModelState {
    override fun invoke(state: FlyersListModelState): FlyersListModelState {
        // copy keeps every other field; specific-store loading is switched off and the common
        // state is swapped for a new one.
        return state.copy(
            isLoadingSpecificStore = false,
            commonState = CommonState(
                dataLoadState = LoadState.Failed,
                error = error,
            ),
        )
    }
}
