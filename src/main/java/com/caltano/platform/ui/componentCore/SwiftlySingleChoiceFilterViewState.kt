/*
 * Holds serializable state for a single-choice filter: an id, WithToggle rows as options, and a
 * headline that may be left null.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlySingleChoiceFilterViewState(
    override val id: String,
    val sortOptions: List<SwiftlyRowViewState.WithToggle>,
    val headlineState: SwiftlyHeadlineViewState? = null,
) : ViewState
