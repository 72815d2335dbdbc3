/*
 * Chooses its behaviour by kind. Kind 0 reads the argument as a Density and returns an IntOffset
 * whose y is the rounded State value in target. Any other kind hands target and the argument to
 * DefaultRebatesListViewModel.reduceState and returns its result.
 */
package app.compose.lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import com.caltano.platform.ui.loyalty.rebates.DefaultRebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState
import kotlin.math.roundToInt

class OffsetOrDelegateFunction(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                with(value as Density) {
                    // For example, 12.6 becomes y = 13.
                    val y = (target as State<Number>).value.toFloat().roundToInt()
                    androidx.compose.ui.unit.IntOffset(0, y)
                }
            }
            else -> DefaultRebatesListViewModel.reduceState(
                target as DefaultRebatesListViewModel,
                value as RebatesListModelState
            )
        }
    }
}
