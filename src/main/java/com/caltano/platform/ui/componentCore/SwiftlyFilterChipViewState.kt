package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * State of a filter chip.
 */
@Serializable
enum class SwiftlyFilterChipViewState {
    Active, Inactive, InactiveDisabled, Shimmering, Skeleton
}
