package com.caltano.platform.ui.loyalty.wallet.navigation

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType

sealed class WalletScreen {
    /**
     * The header type defaults to X_SWIFTLY_TOKEN unless a caller passes another
     * WebViewHeaderType.
     */
    data class StaticImageWebview(
        val url: String,
        val title: String,
        val header: WebViewHeaderType = WebViewHeaderType.X_SWIFTLY_TOKEN
    ) : WalletScreen()

    data class ShowBottomNavigationExternalUrl(val title: String, val url: String) : WalletScreen()
}
