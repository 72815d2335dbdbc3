/*
 * Yields half the gap between a fixed point and the offset held in state, read on each call.
 */
package app.ui.zoom

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class CenterOffsetCalculator(
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val offsetState: MutableState<Offset>,
) : () -> Offset {
    override fun invoke(): Offset {
        val offset = offsetState.value
        val divisor = 2f
        // x 100 with offset x 40 gives 30.
        return Offset((x - offset.x) / divisor, (y - offset.y) / divisor)
    }
}
