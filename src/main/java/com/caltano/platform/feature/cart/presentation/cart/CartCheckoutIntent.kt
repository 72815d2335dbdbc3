package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.feature.webview.presentation.WebErrorStatus
import com.caltano.platform.framework.mvi.Intent

/**
 * What happens on the web checkout screen.
 */
sealed class CartCheckoutIntent : Intent {
    /**
     * The checkout page reported an error of this kind.
     */
    data class CheckoutError(val status: WebErrorStatus) : CartCheckoutIntent()

    data object OnWebErrorDialogDismissClicked : CartCheckoutIntent()

    /**
     * Carries the id of the order whose checkout finished.
     */
    data class CheckoutCompleted(val orderId: String) : CartCheckoutIntent()
}
