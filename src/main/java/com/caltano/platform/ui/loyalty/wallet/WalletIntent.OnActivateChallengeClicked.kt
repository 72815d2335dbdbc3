package com.caltano.platform.ui.loyalty.wallet

/**
 * The challenge is named only by its String id.
 */
public data class OnActivateChallengeClicked(val id: String) : WalletIntent()
