/*
 * Acts as a state-update function that returns a copy of the composite wallet state with both
 * flags set to the constructor's values.
 */
package app.wallet2

import com.caltano.platform.ui.loyalty.wallet.WalletCompositeModelState

internal class WalletCompositeFlagUpdater(
    private val flagOne: Boolean,
    private val flagTwo: Boolean,
) : (WalletCompositeModelState) -> WalletCompositeModelState {
    override fun invoke(walletCompositeModelState: WalletCompositeModelState): WalletCompositeModelState =
        walletCompositeModelState.copy(flagOne = flagOne, flagTwo = flagTwo)
}
