package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * The web checkout's view model; the checkout page runs in its web view component.
 */
interface CartCheckoutViewModel : ScreenViewModel<CartCheckoutArguments, CartCheckoutIntent, CartCheckoutViewState, ExternalEvent> {
    val webViewComponentViewModel: WebViewComponentViewModel
}
