/*
 * Maps a LoadState to a coupon row state or to a skeleton flag, matching the state against fixed
 * LoadState values by equality.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState

// Skeleton while loading, chevron row when signed in, otherwise no row.
internal fun LoadState.createSwiftlyRowWithChevronViewState(
    isAuthenticated: Boolean,
    icon: SemanticIcon,
    color: SemanticColor,
    title: String,
): SwiftlyRowViewState? = when {
    // A refresh (isRefreshing = true) is not in this list, so during a refresh the loaded row
    // stays instead of turning into a skeleton.
    this in listOf(LoadState.Initialized, LoadState.Loading(isRefreshing = false)) ->
        SwiftlyRowViewState.Skeleton(showDivider = false)

    // Signed-out users get null here, so the row is omitted.
    isAuthenticated -> SwiftlyRowViewState.WithChevron(
        icon = icon,
        iconTint = color,
        labelText = title,
        showDivider = false,
        tapAction = {}
    )

    else -> null
}

/**
 * Unlike the row helper, this also treats a refresh as a skeleton state.
 */
fun LoadState.isSkeletonState(): Boolean = this in listOf(
    LoadState.Initialized,
    LoadState.Loading(isRefreshing = true),
    LoadState.Loading(isRefreshing = false)
)
