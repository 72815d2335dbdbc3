package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Tile size.
 */
@Serializable
enum class SwiftlyTileSize {
    ExtraSmall
}
