/*
 * Serializable view state for a headed, expandable list of toggle tiles with a click callback.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Only id has a default (an empty string), so callers must pass headline, isExpanded,
 * onClickExpand and tiles.
 */
@Serializable
public data class SwiftlyToggleTilesViewState(
    override val id: String = "",
    val headline: String,
    val isExpanded: Boolean,
    @Polymorphic
    val onClickExpand: () -> Unit,
    val tiles: List<SwiftlyToggleTileViewState>
) : ViewState
