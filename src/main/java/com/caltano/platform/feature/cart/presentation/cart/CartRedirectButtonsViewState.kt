package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState

/**
 * The buttons that send the shopper to a partner when no online fulfilment is chosen; the second
 * one is there only when a second redirect button is configured.
 */
data class CartRedirectButtonsViewState(
    val primary: SwiftlyButtonViewState,
    val secondary: SwiftlyButtonViewState?,
)
