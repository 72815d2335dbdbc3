package com.caltano.platform.ui.loyalty.wallet

/**
 * phoneUrl is passed through as a plain String; nothing here checks its format.
 */
public data class DidAskForPhoneCall(val phoneUrl: String) : WalletExternalEvent()
