package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyReceiptViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState

/**
 * The body of the cart screen: the filled cart, the empty cart, or no online fulfilment chosen.
 */
sealed class CartContentViewState {
    /**
     * No online way to shop is chosen: the empty state with the configured redirect buttons.
     */
    data class NoEcommFulfillmentSelected(
        val emptyState: SwiftlyEmptyStateViewState,
        val ctaButtons: CartRedirectButtonsViewState,
    ) : CartContentViewState()

    /**
     * State for a filled cart. All four parts are required, so each must be built before this content
     * exists.
     */
    data class Content(
        val swiftlyTotalActionViewState: SwiftlyTotalActionViewState,
        val couponsNotSupportedTextViewState: SwiftlyTextViewState,
        val swiftlyReceiptViewState: SwiftlyReceiptViewState,
        val editableListViewState: SwiftlyEditableListViewState.Cart,
    ) : CartContentViewState()

    /**
     * State for an empty cart: the empty-state message plus a start-shopping button.
     */
    data class Empty(
        val emptyState: SwiftlyEmptyStateViewState,
        val startShoppingButton: SwiftlyButtonViewState
    ) : CartContentViewState()
}
