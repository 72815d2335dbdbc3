package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

/**
 * State for an empty cart: the empty-state message plus a start-shopping button.
 */
data class Empty(
    val emptyState: SwiftlyEmptyStateViewState,
    val startShoppingButton: SwiftlyButtonViewState
) : CartContentViewState()
