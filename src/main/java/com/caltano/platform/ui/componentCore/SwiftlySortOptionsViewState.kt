/*
 * Holds serializable sort-options state: an id, a list of select states, and an optional headline
 * that defaults to null.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlySortOptionsViewState(
    override val id: String,
    val headlineViewState: SwiftlyHeadlineViewState? = null,
    val options: List<SwiftlySelectViewState>,
) : ViewState
