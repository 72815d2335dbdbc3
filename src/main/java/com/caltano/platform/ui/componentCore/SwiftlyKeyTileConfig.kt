/*
 * Describes one key tile: its icon, label text and tap handler.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

data class SwiftlyKeyTileConfig(
    val icon: SemanticIcon,
    val text: String,
    val onTap: () -> Unit
)
