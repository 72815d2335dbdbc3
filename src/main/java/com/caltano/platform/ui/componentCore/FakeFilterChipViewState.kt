package com.caltano.platform.ui.componentCore

/**
 * The filter chip that the headline fakes show.
 */
object FakeFilterChipViewState {
    @JvmField
    val filterChip = SwiftlyFilterChipViewState.Active
}
