/*
 * Returns an account settings state copy whose selectedStore is the StoreDetailV2 given at
 * construction, with all other fields unchanged.
 */
package app.identity.accountsettings

import com.caltano.platform.domain.store.model.StoreDetailV2
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsModelState

class StoreDetailUpdater(private val storeDetail: StoreDetailV2) : (AccountSettingsModelState) -> AccountSettingsModelState {
    override fun invoke(state: AccountSettingsModelState): AccountSettingsModelState {
        return state.copy(selectedStore = storeDetail)
    }
}
