package com.caltano.platform.componentlibrary.compose.atom.filterchip

import androidx.compose.ui.unit.dp

/** The filter chip's fixed size and its icon's size. */
internal object SwiftlyFilterChipDimensions {
    val width = 48.dp
    val height = 32.dp
    val iconSize = 18.dp
}
