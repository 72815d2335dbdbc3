/*
 * Copies the measured width into the shared int state on every layout call.
 */
package app.compose.lambdas

import androidx.compose.ui.layout.LayoutCoordinates

class WidthStateUpdater(
    private val widthState: androidx.compose.runtime.MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        widthState.intValue = coords.size.width
    }
}
