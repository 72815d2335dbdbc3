package com.caltano.platform.ui.loyalty.wallet.navigation

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * What the wallet flow returns when it ends: dismissed, or finished by its back button.
 */
sealed class WalletNavigationResult : NavigationRouterResult {
    data object Dismissed : WalletNavigationResult()

    data object Finished : WalletNavigationResult()
}
