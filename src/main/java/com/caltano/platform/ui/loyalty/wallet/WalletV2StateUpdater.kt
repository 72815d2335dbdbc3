/*
 * Copies one loaded wallet result into the model state. As a state-to-state function, it
 * overwrites the wallet content and four clipped or activated counts.
 */
package com.caltano.platform.ui.loyalty.wallet

internal class WalletV2StateUpdater(
    private val loadDataResult: DefaultWalletV2ViewModel.LoadDataResult,
) : (WalletV2ModelState) -> WalletV2ModelState {
    /**
     * copy keeps every other field of the incoming state, so only these five fields change.
     */
    override fun invoke(state: WalletV2ModelState): WalletV2ModelState = state.copy(
        walletContent = loadDataResult.walletContent,
        clippedCouponsCount = loadDataResult.clippedCouponsCount,
        clippedRebatesCount = loadDataResult.clippedRebatesCount,
        addedRewardsCount = loadDataResult.addedRewardsCount,
        activatedChallengesCount = loadDataResult.activatedChallengesCount,
    )
}
