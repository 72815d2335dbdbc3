/*
 * Holds two callbacks and picks one by kind. Kind 0 stores a laid-out element's width, in dp, into
 * a captured state; any other kind marks one rebate's claim as failed in the list state.
 */
package app.ui.rebates

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState

public class RebatesLayoutFunction(
    public val target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                // Density comes from the system resources, not from a context. For example, a
                // width of 1080 px at density 2.75 gives about 392.7 dp.
                val coords: LayoutCoordinates = p1 as LayoutCoordinates
                // The measured width in pixels is converted to dp using the display density
                val widthDp: Dp = Dp(value = coords.size.width.toFloat() /
                    Resources.getSystem().displayMetrics.density)
                // Writing the state passes the new width to anything that reads
                // containerWidthState.
                val containerWidthState = target as MutableState<Dp>
                containerWidthState.value = widthDp
                return Unit
            }
            else -> {
                val prev: RebatesListModelState = p1 as RebatesListModelState
                val id: String = target as String
                // The id moves from the loading collection to the error collection, and
                // wereArgsInitialised is set back to false. All other fields are copied as they
                // are.
                return prev.copy(claimingLoadingRebateIds = prev.claimingLoadingRebateIds - id,
                    claimingErrorRebateIds = prev.claimingErrorRebateIds + id, wereArgsInitialised =
                    false)
            }
        }
    }
}
