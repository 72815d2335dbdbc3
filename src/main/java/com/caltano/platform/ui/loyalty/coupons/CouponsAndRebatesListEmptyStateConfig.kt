package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import kotlinx.serialization.Serializable

/**
 * The empty state both child lists show: the grid's empty view state, and whether the empty
 * carousel keeps its browse-categories button.
 */
@Serializable
data class CouponsAndRebatesListEmptyStateConfig(
    val emptyStateViewState: SwiftlyEmptyStateViewState? = null,
    val isEnabled: Boolean = true,
)
