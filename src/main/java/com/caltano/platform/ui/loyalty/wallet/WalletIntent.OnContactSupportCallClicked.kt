package com.caltano.platform.ui.loyalty.wallet

/**
 * phoneUrl is taken as a plain String with no format check here.
 */
public data class OnContactSupportCallClicked(
    val phoneUrl: String,
) : WalletIntent()
