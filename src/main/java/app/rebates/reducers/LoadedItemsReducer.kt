/*
 * Replaces the rebate list with freshly loaded items and sets the shared load state to Loaded,
 * clearing any earlier error and recording that a load has succeeded.
 */
package app.rebates.reducers

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

internal class LoadedItemsReducer(
    private val items: List<*>,
) : (RebatesListModelState) -> RebatesListModelState {
    /**
     * Generic types are erased, so this cast checks no elements; callers must pass rebate items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: RebatesListModelState) =
        state.copy(
            rebates = items as List<Nothing>,
            commonState =
                state.commonState.copy(
                    dataLoadState = LoadState.Loaded,
                    error = null,
                    hasSuccessfullyLoaded = true,
                ),
        )
}
