/*
 * Picks one of three bodies by caseId. Case 0 passes a String id to the skeleton H-coupon card's
 * default tap, case 1 returns a challenge list state with loading turned off, and every other
 * caseId configures a navigation argument builder in place and returns Unit.
 */
package app.lambdas2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengeListWidgetCompositeModelState

/** Several lambda bodies in one class; [caseId] selects the one that [invoke] runs. */
class ChallengeStateLambda(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            0 -> SwiftlyHCouponCardViewState.Skeleton.defaultOnCardTap(o as String)
            1 -> {
                val state = o as ChallengeListWidgetCompositeModelState
                // copy leaves the input untouched: a state with isLoading = true yields a new
                // state with false and every other field equal.
                state.copy(isLoading = false)
            }
            else -> {
                val builder = o as NavArgumentBuilder
                // The builder is changed in place, so the Unit result carries nothing.
                builder.type = NavType.k
                builder.a.b = true
                Unit
            }
        }
    }
}
