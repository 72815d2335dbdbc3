package com.caltano.platform.ui.loyalty.wallet

/**
 * Show bottom navigation external url
 */
public data class ShowBottomNavigationExternalUrl(val url: String, val title: String) : WalletExternalEvent()
