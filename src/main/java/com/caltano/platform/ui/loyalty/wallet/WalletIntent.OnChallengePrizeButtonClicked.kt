package com.caltano.platform.ui.loyalty.wallet

/**
 * Carries only the id, with the same shape as DidClickChallengeViewReward.
 */
public data class OnChallengePrizeButtonClicked(val id : String) : WalletIntent()
