/*
 * Describes one swipe action: optional label and icon, colors, its direction, and a callback that
 * receives the action's id and the swiped item's id.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * Text, icon and icon color may be null, but a background color and a direction are required.
 */
@Serializable
data class SwiftlySwipeActionViewState(
    override val id: String = "",
    val text: String?,
    val icon: SemanticIcon?,
    val iconForegroundColor: SemanticColor?,
    val backgroundColor: SemanticColor,
    val action: (swipeActionId: String, swipeItemId: String) -> Unit,
    val direction: SwiftlySwipeActionDirection,

    ) : ViewState
