/*
 * Moves a row horizontally by 80% of each drag delta. Positive offsets are clamped to the width
 * and negative ones to the maximum offset, and settled is marked once the offset passes half of
 * that bound.
 */
package app.compose.lambdas

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs

class SwipeableRowDragHandler(
    private val settledState: androidx.compose.runtime.MutableState<Boolean>,
    private val offsetState: androidx.compose.runtime.MutableFloatState,
    private val widthState: androidx.compose.runtime.MutableIntState,
    private val maxOffsetState: androidx.compose.runtime.MutableIntState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(
        change: PointerInputChange,
        dragAmount: Float,
    ) {
        // A 50 px drag adds 40.
        offsetState.floatValue += dragAmount * 0.8f

        // An offset of exactly zero leaves settled unchanged.
        if (offsetState.floatValue > 0f) {
            offsetState.floatValue = offsetState.floatValue.coerceIn(0f, widthState.intValue.toFloat())
            // With width 300, an offset of 160 passes 150, so settled becomes true.
            settledState.value = abs(offsetState.floatValue) > widthState.intValue / 2f
        } else if (offsetState.floatValue < 0f) {
            offsetState.floatValue = offsetState.floatValue.coerceIn(-maxOffsetState.intValue.toFloat(), 0f)
            settledState.value = abs(offsetState.floatValue) > maxOffsetState.intValue / 2f
        }

        change.consume()
    }
}
