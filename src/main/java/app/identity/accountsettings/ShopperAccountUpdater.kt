/*
 * Returns an account settings state copy whose shopper account and authentication status both come
 * from one ShopperAccountWithAuthInfo, so the two fields are always replaced together.
 */
package app.identity.accountsettings

import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsModelState

class ShopperAccountUpdater(private val shopperAccount: ShopperAccountWithAuthInfo) : (AccountSettingsModelState) -> AccountSettingsModelState {
    override fun invoke(state: AccountSettingsModelState): AccountSettingsModelState {
        return state.copy(
            shopperAccount = shopperAccount.shopperAccount,
            authenticationStatus = shopperAccount.authStatus
        )
    }
}
