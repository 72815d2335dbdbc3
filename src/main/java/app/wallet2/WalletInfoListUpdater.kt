/*
 * Acts as a state-update function that copies the wallet state, replacing walletInfo and items
 * with the constructor's values and keeping every other field.
 */
package app.wallet2

import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.ui.loyalty.wallet.WalletModelState

internal class WalletInfoListUpdater(
    private val walletInfo: WalletInfo,
    private val items: List<Any>,
) : (WalletModelState) -> WalletModelState {
    override fun invoke(model: WalletModelState): WalletModelState =
        model.copy(
            walletInfo = walletInfo,
            items = items,
        )
}
