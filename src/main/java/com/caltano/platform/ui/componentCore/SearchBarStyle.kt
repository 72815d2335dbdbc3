package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Where a search bar sits.
 */
@Serializable
enum class SearchBarStyle {
    Default, TopBar
}
