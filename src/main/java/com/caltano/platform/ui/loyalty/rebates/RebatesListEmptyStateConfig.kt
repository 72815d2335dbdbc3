/*
 * Holds serializable empty-state settings: the empty carousel's browse-category button defaults to
 * shown, and the grid empty view state defaults to null.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

import kotlinx.serialization.Serializable

@Serializable
data class RebatesListEmptyStateConfig(
    val showEmptyCarouselBrowseCategoryButton: Boolean = true,
    val gridEmptyStateViewState: SwiftlyEmptyStateViewState? = null,
)
