package com.caltano.platform.ui.loyalty.wallet

/**
 * Carries only the id, with the same shape as OnActivateChallengeClicked.
 */
public data class OnChallengeClicked(val id : String) : WalletIntent()
