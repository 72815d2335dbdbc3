package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Tile size, with the size of the tile's image.
 */
@Serializable
enum class SwiftlyTileSize(val imageSize: SwiftlyImageSize) {
    ExtraSmall(SwiftlyImageSize.XSmall),
}
