/*
 * Holds the serializable state of one tab bar item: its id, icon, title and optional count badge.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * Only icon and title lack defaults, so every caller must supply both.
 */
@Serializable
public data class SwiftlyTabBarItemViewState(
    override val id: String = "",
    val icon: SemanticIcon,
    val title: String,
    val badge: SwiftlyCountBadgeViewState? = null,
) : ViewState
