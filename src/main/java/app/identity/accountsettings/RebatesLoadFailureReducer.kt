/*
 * Holds a rebates list reducer that marks loading as failed and stores the given error in the
 * common state, and a selection callback that passes a string to the view model and returns its
 * result unchanged.
 */
package app.identity.accountsettings

import com.caltano.platform.feature.identity.presentation.accountsettings.DefaultAccountSettingsViewModel
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

class RebatesLoadFailureReducer(
    private val error: Error
) : (RebatesListModelState) -> RebatesListModelState {
    override fun invoke(state: RebatesListModelState): RebatesListModelState {
        // Only dataLoadState and error inside commonState change, and the rebate ids and other
        // fields are copied as they were.
        return state.copy(
            commonState = state.commonState.copy(
                dataLoadState = LoadState.Failed,
                error = error
            )
        )
    }
}

class AccountSettingsSelectionHandler(
    private val viewModel: DefaultAccountSettingsViewModel
) : (String) -> Any? {
    override fun invoke(value: String): Any? {
        return viewModel.handleSelection(value)
    }
}
