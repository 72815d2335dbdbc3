package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * The badge on a reward won through a challenge: a filled trophy on a scalloped disc.
 */
@Serializable
data class SwiftlyZalsaNoBadgeViewState(
    override val id: String = "",
    val icon: SemanticIcon = SemanticIcon.TrophyFilled,
) : ViewState
