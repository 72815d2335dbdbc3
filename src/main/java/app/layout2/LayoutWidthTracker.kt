/*
 * Callback that writes a layout's measured width, converted to Dp, into a Compose state so readers
 * of that state see the new width.
 */
package app.layout2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Updates [widthState] when the layout size changes.
 */
class LayoutWidthTracker(
    private val density: Density,
    private val widthState: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The conversion divides pixels by the density, so 300 px at density 2 gives 150 dp.
        widthState.value = with(density) { coordinates.size.width.toDp() }
    }
}
