package com.caltano.platform.compose.loyalty.navigation

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the wallet graph ("wallet"); each route is the path its composable is registered
 * under, before any arguments. Each destination equals only itself.
 */
sealed class WalletDestination(override val route: String) : NavigationDestination {
    override val name: String get() = route

    data object Wallet : WalletDestination("wallet/wallet")

    data object WalletAbout : WalletDestination("wallet/walletAbout")

    data object ShowBottomNavigationExternalUrl : WalletDestination("wallet/ShowUrl")

    data object StaticImageView : WalletDestination("wallet/walletStaticImage")
}
