package com.caltano.platform.ui.loyalty.wallet.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Start events of the wallet context: the wallet itself or the about-rewards page.
 */
sealed class WalletStartEvent : ExternalEvent {
    data object Wallet : WalletStartEvent()

    data object AboutRewards : WalletStartEvent()
}
