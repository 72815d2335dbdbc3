/*
 * Serves as a (String) -> Unit callback that turns an added-rewards click into one
 * OnAddedRewardsClicked intent on the wallet view model.
 */
package app.wallet2

import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.ui.loyalty.wallet.WalletIntent

internal class WalletAddedRewardsClickHandler(
    private val viewModel: DefaultWalletViewModel,
) : (String) -> Unit {
    override fun invoke(addedRewardsTitle: String) {
        viewModel.onIntent(
            WalletIntent.OnAddedRewardsClicked,
        )
    }
}
