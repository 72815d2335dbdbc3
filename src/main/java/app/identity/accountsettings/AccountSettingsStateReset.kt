/*
 * Returns a copy of an account settings state with selectedTabIndex set back to 0 and every other
 * field kept.
 */
package app.identity.accountsettings

import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsModelState

class AccountSettingsStateReset : (AccountSettingsModelState) -> AccountSettingsModelState {
    override fun invoke(state: AccountSettingsModelState): AccountSettingsModelState {
        return state.copy(selectedTabIndex = 0)
    }
}
