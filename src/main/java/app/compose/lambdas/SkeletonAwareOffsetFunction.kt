/*
 * Supplies a horizontal IntOffset from the rounded offset state, but keeps the content at zero
 * while listViewState.isSkeleton is true.
 */
package app.compose.lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.caltano.platform.ui.componentCore.SwiftlyEditableListViewState
import kotlin.math.roundToInt

class SkeletonAwareOffsetFunction(
    private val listViewState: SwiftlyEditableListViewState,
    private val offsetState: State<Float>,
) : (Density) -> IntOffset {
    override fun invoke(it: Density): IntOffset {
        return if (!listViewState.isSkeleton) {
            // An offset of -40.4 gives IntOffset(-40, 0).
            IntOffset(offsetState.value.roundToInt(), 0)
        } else {
            IntOffset(0, 0)
        }
    }
}
