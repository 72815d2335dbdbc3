/*
 * Draws a row of page-indicator dots on a Canvas that follows the current page of a
 * SwiftlyPipsViewState. A collector watches currentPageIndex, passes each new page to an
 * IndicatorController and slides a window of visible pages by one when the selection reaches an
 * edge of it. The controller holds per-page target sizes, offsets and colors. Each recomposition
 * turns these targets into animated states stored back on the controller, and the controller then
 * reads them to draw the dots.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyPipsViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
@JvmName("SwiftlyPipsKernel")
fun SwiftlyPipsKernel(
    swiftlyPipsViewState: SwiftlyPipsViewState,
    color: Color,
    dotStyle: DotStyle,
    animation: DotAnimation
) {
    // rememberSaveable keeps the selection and range across configuration changes. The range
    // starts again over all pages when pageCount changes.
    var currentPage by rememberSaveable { mutableIntStateOf(0) }
    // For pageCount 5 the first range is 0..4. For pageCount 0 endIndex is -1, so the range is
    // empty.
    var rangeState by rememberSaveable(swiftlyPipsViewState.pageCount) {
        mutableStateOf(
            RangeChanged(
                startIndex = 0,
                endIndex = swiftlyPipsViewState.pageCount - 1
            )
        )
    }

    val range = IntRange(rangeState.startIndex, rangeState.endIndex)

    // Rebuilt when pageCount changes; later changes to color, style or range alone do not reach
    // this controller.
    val indicatorController = remember(swiftlyPipsViewState.pageCount) {
        // The selected page and range passed here are only those at creation time. Later
        // selections reach the controller through pageChanged.
        IndicatorController(
            pageCount = swiftlyPipsViewState.pageCount,
            color = color,
            style = dotStyle,
            selectedPage = currentPage,
            range = range
        )
    }

    // The effect restarts only when a different state object is passed in. snapshotFlow emits a
    // page only when it differs from the previous emission, so repeating the same index does
    // nothing.
    LaunchedEffect(swiftlyPipsViewState) {
        snapshotFlow { swiftlyPipsViewState.currentPageIndex }.collect { page ->
            indicatorController.pageChanged(page)
            currentPage = page
            val currentRange = rangeState

            // Shift the visible range by one when the selection reaches one of its edges
            if (page == currentRange.endIndex &&
                currentRange.endIndex != swiftlyPipsViewState.pageCount - 1
            ) {
                // Example: with pageCount 10, range 0..4 and page 4, the range becomes 1..5. When
                // endIndex is already 9, the range stays as it is.
                rangeState = RangeChanged(
                    currentRange.startIndex + 1,
                    currentRange.endIndex + 1
                )
            } else if (page == currentRange.startIndex && page != 0) {
                // Example: with range 3..7 and page 3, the range becomes 2..6. Page 0 never
                // shifts, so startIndex cannot go below zero.
                rangeState = RangeChanged(
                    currentRange.startIndex - 1,
                    currentRange.endIndex - 1
                )
            }
        }
    }

    // The animated values are rebuilt from the controller's targets on every recomposition
    indicatorController.animatedSizes.clear()
    val animatedOffsets = indicatorController.animatedOffsets
    animatedOffsets.clear()
    val animatedColors = indicatorController.animatedColors
    animatedColors.clear()
    // Each page makes three animate calls in a fixed order. The number of calls follows pageCount,
    // so targetSizes, targetOffsets and targetColors must each hold at least pageCount entries.
    for (index in 0 until swiftlyPipsViewState.pageCount) {
        indicatorController.animatedSizes.add(
            animateFloatAsState(
                targetValue = indicatorController.targetSizes[index],
                animationSpec = animation.sizeAnimationSpec,
                label = ""
            )
        )
        animatedOffsets.add(
            animateValueAsState(
                targetValue = indicatorController.targetOffsets[index],
                typeConverter = Offset.VectorConverter,
                animationSpec = animation.offsetAnimationSpec,
                label = ""
            )
        )
        animatedColors.add(
            animateColorAsState(
                targetValue = indicatorController.targetColors[index],
                animationSpec = animation.colorAnimationSpec,
                label = ""
            )
        )
    }

    Canvas(
        modifier = Modifier.fillMaxSize().testTag(TestTag.PageIndicator)
    ) {
        with(indicatorController) {
            // drawDots runs with the controller as receiver inside the DrawScope and reads the
            // animated lists filled above.
            drawDots(swiftlyPipsViewState.pageCount)
        }
    }
}
