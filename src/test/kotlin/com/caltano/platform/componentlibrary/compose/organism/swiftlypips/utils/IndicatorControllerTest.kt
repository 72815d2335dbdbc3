/*
 * Steps IndicatorController through page changes and checks its target dot sizes, colours and
 * offsets, and the range of visible dots.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlypips.utils

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class IndicatorControllerTest {
    @Test
    fun selectionPicksTheDotAndMovesTheVisibleRangeAtItsEdges() {
        val style = DotStyle()
        val controller = IndicatorController(pageCount = 8, color = Color.Red, style = style, selectedPage = 0, range = 0..4)
        // The selected dot is 4 and inner visible dots are 3. A dot at a range edge that is not
        // selected is 2, and dots outside the range are 0.
        assertEquals(listOf(4f, 3f, 3f, 3f, 2f, 0f, 0f, 0f), controller.targetSizes)
        assertEquals(Color.Red, controller.targetColors[0])
        assertEquals(Color.Red.copy(alpha = style.unselectedAlpha), controller.targetColors[1])

        controller.pageChanged(4)
        // Selecting the last visible dot, 4, shifts the range one step right, to 1..5.
        assertEquals(1..5, controller.range)
        assertEquals(listOf(0f, 2f, 3f, 3f, 4f, 2f, 0f, 0f), controller.targetSizes)
        assertEquals(controller.targetOffsets[1].x, style.selectedRadius.value, 0f)

        controller.pageChanged(1)
        // Selecting dot 1, the first visible dot of 1..5, shifts the range back to 0..4. At dot 0
        // it cannot move lower and stays.
        assertEquals(0..4, controller.range)
        controller.pageChanged(0)
        assertEquals(0..4, controller.range)
    }
}
