/*
 * Serializable screen-level options: an optional top bar view state and a pull-to-refresh flag,
 * off by default.
 */
package com.caltano.platform.framework.mvi

import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import kotlinx.serialization.Serializable

@Serializable
data class CommonScreenViewState(
    val topBarViewState: SwiftlyTopBarViewState? = null,
    val pullToRefreshEnabled: Boolean = false
)
