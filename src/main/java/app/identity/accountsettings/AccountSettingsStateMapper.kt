/*
 * Holds two state-transform functions: one hands an account settings state to the view model's
 * reducer and returns what it produces, and the other returns a copy of a rebates list state with
 * the given id moved between the pending and failed ids.
 */
package app.identity.accountsettings

import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsModelState
import com.caltano.platform.feature.identity.presentation.accountsettings.DefaultAccountSettingsViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

class AccountSettingsStateMapper(private val viewModel: DefaultAccountSettingsViewModel) : (AccountSettingsModelState) -> AccountSettingsModelState {
    override fun invoke(state: AccountSettingsModelState): AccountSettingsModelState {
        // The mapper adds no logic of its own, so the resulting state is decided entirely by
        // reduceAccountSettingsState.
        return viewModel.reduceAccountSettingsState(state)
    }
}

class RebateIdSetUpdater(private val rebateId: String) : (RebatesListModelState) -> RebatesListModelState {
    /**
     * Only the two id collections change, and every other field of the copy keeps its old value.
     */
    override fun invoke(state: RebatesListModelState): RebatesListModelState {
        // Moves the rebate id into the first set and out of the second
        return state.copy(
            pendingRebateIds = state.pendingRebateIds + rebateId,
            failedRebateIds = state.failedRebateIds - rebateId
        )
    }
}
