/*
 * Moves a vertical offset by the y delta of each drag, clamps it to the range held in rangeState,
 * and consumes the pointer change.
 */
package app.compose.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.ranges.ClosedFloatingPointRange

class SwipeDragHandler(
    private val rangeState: androidx.compose.runtime.MutableState<ClosedFloatingPointRange<Float>>,
    private val offsetState: androidx.compose.runtime.MutableFloatState,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // For example, offset 90 with a drag of 20 in range 0..100 gives 100.
        offsetState.floatValue = (offsetState.floatValue + dragAmount.y).coerceIn(rangeState.value)
        change.consume()
    }
}
