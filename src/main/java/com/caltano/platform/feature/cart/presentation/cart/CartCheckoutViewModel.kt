package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel

/**
 * The web checkout's view model; the checkout page runs in its web view component.
 */
interface CartCheckoutViewModel {
    val webViewComponentViewModel: WebViewComponentViewModel
}
