/*
 * Measures content in two subcomposition passes. The "Child" slot is measured first with no
 * minimum size, and the total of its widths decides how many columns fit in the maximum width. The
 * "Parent" slot is then composed from those column and child results, measured with the full
 * constraints, and placed. When the child slot yields nothing, the parent is measured alone and
 * stacked at the origin.
 */
package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.floor

internal class SubcomposeGridMeasurePolicy(
    private val childContent: @Composable () -> Unit,
    private val parentContent: @Composable () -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val measuredChild = scope.subcompose("Child", childContent)
        // Measure the child to determine sizes
        val child =
            measuredChild.map {
                // Zeroing the minimums lets each child report its natural size instead of being
                // stretched up to the incoming minimum width or height.
                it.measure(constraints = constraints.copy(minWidth = 0, minHeight = 0))
            }
        if (child.isEmpty()) {
            // If the child is empty, we still want to measure the parent
            val measuredParent = scope.subcompose("Parent", ParentPlaceablesContent(parentContent))
            val parent = measuredParent.map { it.measure(constraints) }
            // All parents sit at the origin, so the layout takes the largest width and height, or
            // 0 by 0 when there are no parents.
            return scope.layout(parent.maxOfOrNull { it.width } ?: 0, parent.maxOfOrNull { it.height } ?: 0) {
                parent.forEach { measurable ->
                    measurable.place(0, 0)
                }
            }
        }
        val totalChildWidth = child.sumOf { it.width }
        // For example, a maxWidth of 1000 and child widths of 120 and 80 give floor(1000 / 200) =
        // 5 columns; a zero total gives 0 rather than dividing by zero.
        val columnNum = if (totalChildWidth == 0) 0 else floor(constraints.maxWidth / totalChildWidth.toDouble()).toInt()

        val measuredParent = scope.subcompose("Parent", ParentPlaceablesIndexedContent(parentContent, columnNum, child))
        val parent = measuredParent.map { it.measure(constraints) }

        // Layout the parent content
        return scope.layout(parent.sumOf { it.width }, parent.sumOf { it.height }) {
            var offsetX = 0
            var offsetY = 0
            // Place each parent placeable offset by the sizes of the ones before it
            parent.forEach { measurable ->
                measurable.place(offsetX, offsetY)
                offsetX += measurable.width
                offsetY += measurable.height
            }
        }
    }
}
