package com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dots' look: [radius] for a page, [selectedRadius] for the selected one, [edgeRadius] for a
 * dot at the edge of the visible range with more pages behind it, [spacing] between two dots, and
 * [unselectedAlpha] for the colour of the pages not selected.
 */
data class DotStyle(
    val radius: Dp = 3.dp,
    val selectedRadius: Dp = 4.dp,
    val edgeRadius: Dp = 2.dp,
    val spacing: Dp = 8.dp,
    val unselectedAlpha: Float = 0.35f,
)

/** How the dots' size, place and colour move to their new values. */
data class DotAnimation(
    val sizeAnimationSpec: AnimationSpec<Float> = tween(),
    val offsetAnimationSpec: AnimationSpec<Offset> = tween(),
    val colorAnimationSpec: AnimationSpec<Color> = tween(),
)

/**
 * Works out each page's dot: its radius and centre (in dp) and colour, for the selected page and
 * the visible [range] of pages. A dot outside the range has radius 0. Moving the selection onto an
 * edge of the range moves the range one page on, while pages remain that way.
 */
class IndicatorController(
    val pageCount: Int,
    val color: Color,
    val style: DotStyle,
    selectedPage: Int,
    range: IntRange,
) {
    var selectedPage: Int = selectedPage
        private set
    var range: IntRange = range
        private set

    val targetSizes = mutableListOf<Float>()
    val targetOffsets = mutableListOf<Offset>()
    val targetColors = mutableListOf<Color>()

    /** The animated values the kernel draws, one per page, filled on each composition. */
    val animatedSizes = mutableListOf<State<Float>>()
    val animatedOffsets = mutableListOf<State<Offset>>()
    val animatedColors = mutableListOf<State<Color>>()

    init {
        updateTargets()
    }

    fun pageChanged(page: Int) {
        selectedPage = page
        if (page == range.last && range.last < pageCount - 1) {
            range = range.first + 1..range.last + 1
        } else if (page == range.first && page > 0) {
            range = range.first - 1..range.last - 1
        }
        updateTargets()
    }

    private fun updateTargets() {
        targetSizes.clear()
        targetOffsets.clear()
        targetColors.clear()
        val step = 2 * style.selectedRadius.value + style.spacing.value
        for (page in 0 until pageCount) {
            val atEdge = (page == range.first && page > 0) || (page == range.last && page < pageCount - 1)
            targetSizes += when {
                page !in range -> 0f
                page == selectedPage -> style.selectedRadius.value
                atEdge -> style.edgeRadius.value
                else -> style.radius.value
            }
            targetOffsets += Offset(style.selectedRadius.value + (page - range.first) * step, style.selectedRadius.value)
            targetColors += if (page == selectedPage) color else color.copy(alpha = style.unselectedAlpha)
        }
    }

    /** Draws the first [pageCount] dots at their animated values. */
    fun DrawScope.drawDots(pageCount: Int) {
        for (page in 0 until pageCount) {
            drawCircle(
                color = animatedColors[page].value,
                radius = animatedSizes[page].value.dp.toPx(),
                center = animatedOffsets[page].value * density,
            )
        }
    }
}
