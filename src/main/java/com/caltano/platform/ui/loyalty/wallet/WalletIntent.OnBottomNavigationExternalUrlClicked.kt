package com.caltano.platform.ui.loyalty.wallet

/**
 * The order is (title, url), the reverse of ShowBottomNavigationExternalUrl, so name the arguments
 * when mapping between them.
 */
public data class OnBottomNavigationExternalUrlClicked(val title: String, val url: String) : WalletIntent()
