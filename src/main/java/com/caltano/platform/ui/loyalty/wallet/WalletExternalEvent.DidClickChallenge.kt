package com.caltano.platform.ui.loyalty.wallet

/**
 * Being a data class, two clicks on the same id compare equal.
 */
public data class DidClickChallenge(val id: String) : WalletExternalEvent()
