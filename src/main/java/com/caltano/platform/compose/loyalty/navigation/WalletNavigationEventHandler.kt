/*
 * Turns wallet navigation events into NavController navigations. canHandle claims any event whose
 * screen is a WalletScreen. handleFullScreen maps each known WalletScreen subtype to a path under
 * the wallet route, building a query string for the two web view destinations from the screen's
 * URL, title and header. It returns true once it has navigated and false for any other
 * WalletScreen.
 */
package com.caltano.platform.compose.loyalty.navigation

import android.net.Uri
import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithQueryString
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.loyalty.wallet.navigation.WalletScreen

class WalletNavigationEventHandler : BaseNavigationEventHandler() {
    override fun canHandle(event: NavigationEvent): Boolean = event.screen.screen is WalletScreen

    override val route: String = "wallet"

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        when (val screen = screenEntry.screen) {
            is WalletScreen.Wallet -> navController.navigateSafe("wallet/wallet")
            is WalletScreen.WalletAbout -> navController.navigateSafe("wallet/walletAbout")
            is WalletScreen.AllRewards -> navController.navigateSafe("wallet/allRewards")
            is WalletScreen.ShowBottomNavigationExternalUrl -> {
                // The title is URL-encoded so it can travel in the query string.
                val args = listOf("url" to screen.url, "title" to Uri.encode(screen.title))
                // The URL is not encoded here, only the title. The keys url and title are the ones
                // ShowUrlWebViewComposableRoute reads.
                navController.navigateSafe(WalletDestination.ShowBottomNavigationExternalUrl.composePathWithQueryString("wallet/ShowUrl", args, false))
            }
            is WalletScreen.StaticImageWebview -> {
                // These keys must match the ones StaticImageWebViewComposableRoute reads, or that
                // screen gets null values. That screen URL-decodes the title, so it is encoded here.
                val args =
                    listOf(
                        "ARG_STATIC_IMAGE_URL" to screen.url,
                        "ARG_STATIC_IMAGE_TITLE" to Uri.encode(screen.title),
                        "ARG_TOKEN_HEADER" to screen.header.value,
                    )
                // The header enum is sent as its value string, which
                // StaticImageWebViewComposableRoute turns back into a type with
                // WebViewHeaderType.fromHeader.
                navController.navigateSafe(WalletDestination.StaticImageView.composePathWithQueryString("wallet/walletStaticImage", args, false))
            }
            else -> {
                return false
            }
        }
        return true
    }
}
