/*
 * Modifiers that run on every global positioning pass: a container is told each time it moves, and
 * each tracked item hands its coordinates, state and visibility value to that container.
 */
package com.caltano.platform.componentlibrary.compose.util.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState

fun Modifier.setAsVisibilityContainer(container: VisibilitySpace): Modifier = onGloballyPositioned {
    container.callViewDidMove()
}

fun Modifier.swiftlyTrackVisibility(
    state: SwiftlyVisibilityTrackerViewState?,
    container: VisibilitySpace,
    visibilityValue: VisibilityValue
): Modifier = onGloballyPositioned { coordinates ->
    container.track(coordinates, state, visibilityValue)
}

/**
 * The last two values are the offset plus the size; for example, offset (10,20) and size 30x40
 * give 10, 20, 40, 60.
 */
fun FloatRect(offset: FloatOffset, size: IntSize): FloatRect =
    FloatRect(offset.x, offset.y, size.width + offset.x, size.height + offset.y)
