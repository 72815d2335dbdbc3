package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * A tab: its index and its title.
 */
@Serializable
data class TabInfo(
    val id: Int,
    val title: String,
)
