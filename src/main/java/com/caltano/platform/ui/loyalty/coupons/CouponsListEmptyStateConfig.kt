/*
 * Serializable settings for the coupons list's empty state: a browse-category button flag and an
 * optional grid empty view.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take the defaults: the button is shown and there is no grid
 * state.
 */
@Serializable
public data class CouponsListEmptyStateConfig(
    val showEmptyCarouselBrowseCategoryButton: Boolean = true,
    val gridEmptyStateViewState: SwiftlyEmptyStateViewState? = null,
)
