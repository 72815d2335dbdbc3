package com.caltano.platform.ui.loyalty.wallet

/**
 * Carries only actionUrl, although DidClickStaticImage also needs a title.
 */
public data class OnStaticImageClicked(val actionUrl: String) : WalletIntent()
