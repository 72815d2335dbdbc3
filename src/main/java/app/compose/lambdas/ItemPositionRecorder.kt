package app.compose.lambdas

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the item's measured height under its key the first time it is laid out.
 */
class ItemPositionRecorder(
    private val positionsState: androidx.compose.runtime.MutableState<Map<String, Int>>,
    private val itemKey: String,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Only the first height per key is kept; later resizes are ignored.
        if (positionsState.value[itemKey] == null) {
            // A new map is assigned so the state write is observed.
            positionsState.value = positionsState.value.toMutableMap().apply {
                this[itemKey] = coords.size.height
            }.toMap()
        }
    }
}
