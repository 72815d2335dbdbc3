package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * @param dividerViewState : Divider separating narratives
 * @param isSkeleton : Skeleton loading layout
 */
@Serializable
data class SwiftlyNarrativeListViewState(
    override val id: String = "",
    val narratives: List<SwiftlyNarrativeViewState>,
    val dividerViewState: SwiftlyDividerViewState,
    val isSkeleton: Boolean = false,
) : ViewState
