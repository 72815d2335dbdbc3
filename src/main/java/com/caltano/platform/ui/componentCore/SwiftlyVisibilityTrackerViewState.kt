package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Defines the properties of Swiftly Visibility Tracker view state.
 *
 * @property id The identifier assigned to the view state
 * @property minimumVisibilityPercentage The minimum percentage of this component that should be visible to notify it is visible. E.g. A value of 0.5 Means that 50% of the component is visible on screen
 * @property onVisibilityChanged The callback function to be invoked when the view's minimum visibility percentage threshold is reached
 */

@Serializable
public data class SwiftlyVisibilityTrackerViewState(
    override val id: String = "",
    val minimumVisibilityPercentage: Float = .5f,
    val notifyOnlyWhenVisibilityChanges: Boolean = true,
    val onVisibilityChanged: (component: String, isVisible: Boolean) -> Unit = { _, _ -> },
) : ViewState
