package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * A filter tile that is on or off. It keeps no state of its own: a tap calls [onClick], which must
 * lead to a new state with [isChecked] flipped.
 */
@Serializable
data class SwiftlyToggleTileViewState(
    override val id: String = "",
    val text: String,
    val isChecked: Boolean,
    val onClick: () -> Unit = {},
) : ViewState
