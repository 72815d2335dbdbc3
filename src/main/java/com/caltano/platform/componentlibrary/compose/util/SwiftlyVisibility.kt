package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * The sticky header drawn over the top of a scrolling screen; content under it counts as hidden.
 */
val LocalSwiftlyStickyHeader = staticCompositionLocalOf { SwiftlyStickyHeader(0) }

/**
 * The share of a node's height that is on screen below a sticky header of [stickyHeaderHeight]
 * pixels, from the node's window bounds (already clipped to the window) and its full height.
 */
fun visibleFraction(top: Float, bottom: Float, height: Int, stickyHeaderHeight: Int): Float {
    if (height <= 0) return 0f
    val visibleHeight = bottom - maxOf(top, stickyHeaderHeight.toFloat())
    return (visibleHeight / height).coerceIn(0f, 1f)
}

/**
 * Calls [onChange] each time the node becomes visible (at least [minimumVisibilityPercentage] of
 * its height on screen below the sticky header) or stops being visible.
 */
fun Modifier.onVisibilityChanged(
    minimumVisibilityPercentage: Float,
    stickyHeaderHeight: Int,
    onChange: (isVisible: Boolean) -> Unit,
): Modifier = composed {
    val lastVisible = remember { mutableStateOf<Boolean?>(null) }
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        val isVisible = visibleFraction(
            bounds.top, bounds.bottom, coordinates.size.height, stickyHeaderHeight,
        ) >= minimumVisibilityPercentage
        if (lastVisible.value != isVisible) {
            lastVisible.value = isVisible
            onChange(isVisible)
        }
    }
}
