/*
 * Defines the wallet's navigation destinations as a sealed hierarchy, so a when over WalletScreen
 * can be exhaustive. Each object is a route without arguments, and each data class carries the
 * arguments its route needs.
 */
package com.caltano.platform.ui.loyalty.wallet.navigation

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The wallet's screens; only the wallet itself is tracked, as the loyalty home.
 */
sealed class WalletScreen(override val screenName: ScreenName? = null) : NavigationScreen {
    data object Wallet : WalletScreen(ScreenName.LoyaltyHome)

    /**
     * Destinations that are not tracked pass no screen name, so their screenName stays null.
     */
    data object WalletAbout : WalletScreen()

    data object AllRewards : WalletScreen()

    data class StaticImageWebview(
        val url: String,
        val title: String,
        val header: WebViewHeaderType = WebViewHeaderType.X_SWIFTLY_TOKEN
    ) : WalletScreen()

    data class ShowBottomNavigationExternalUrl(val title: String, val url: String) : WalletScreen()
}
