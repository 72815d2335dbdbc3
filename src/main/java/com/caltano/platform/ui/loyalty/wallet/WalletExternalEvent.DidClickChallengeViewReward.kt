package com.caltano.platform.ui.loyalty.wallet

/**
 * Carries only the challenge id, with no reward data of its own.
 */
public data class DidClickChallengeViewReward(val id: String) : WalletExternalEvent()
