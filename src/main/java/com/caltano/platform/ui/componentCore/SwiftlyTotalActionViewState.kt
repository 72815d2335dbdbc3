package com.caltano.platform.ui.componentCore

/**
 * A total with its title and a button acting on it, such as checking out.
 */
data class SwiftlyTotalActionViewState(
    override val id: String = "",
    val title: String,
    val cost: String,
    val buttonViewState: SwiftlyButtonViewState,
    val isSkeleton: Boolean = false,
) : ViewState
