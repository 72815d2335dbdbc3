package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.feature.webview.presentation.WebViewHeaderType

/**
 * If additionalHeader is omitted, it defaults to X_SWIFTLY_TOKEN; pass another WebViewHeaderType
 * to override it.
 */
public data class DidClickStaticImage(
    public val actionUrl: String,
    public val title: String,
    public val additionalHeader: WebViewHeaderType = WebViewHeaderType.X_SWIFTLY_TOKEN,
) : WalletExternalEvent()
