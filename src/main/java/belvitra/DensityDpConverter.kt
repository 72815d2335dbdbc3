package belvitra

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Supplies the stored width as a Dp each time it is invoked.
 */
class DensityDpConverter(
    @JvmField val density: Density,
    @JvmField val widthState: MutableState<Float?>,
) : () -> Dp {
    override fun invoke(): Dp {
        // Converts the stored pixel width to Dp, zero while no width is known
        val value = widthState.value
        // Pixels are divided by the screen density. For example, 300 px at density 2 gives 150
        // dp.
        return if (value != null) with(density) { value.toDp() } else 0.dp
    }
}
