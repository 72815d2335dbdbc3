/*
 * Acts as one function object whose branch is picked by kind, so the caller must pair each kind
 * with the matching captured object and argument, because both are cast without checks. With kind
 * 0, the argument is a LazyListScope and one lazy item is registered per entry of the captured
 * view state's eligibleFor list. With any other kind, a Boolean argument is wrapped in
 * CouponDetailsBooleanUpdater and passed to the captured view model's updateState.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.programeligibility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.loyalty.state.CouponDetailsBooleanUpdater
import com.caltano.platform.componentlibrary.compose.organism.swiftlyprogrameligibility.SwiftlyProgramEligibilityItemsDefault3
import com.caltano.platform.componentlibrary.compose.organism.swiftlyprogrameligibility.SwiftlyProgramEligibilityItemsDefault4
import com.caltano.platform.ui.componentCore.SwiftlyProgramEligibilityViewState
import com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel

/**
 * Shared function object: [kind] 0 fills the eligibility row from the view state,
 * any other kind pushes a boolean flag into the coupon details state.
 */
class ProgramEligibilityLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                val eligibleFor = (captured as SwiftlyProgramEligibilityViewState).eligibleFor
                // The count is the list size and the key is null. The third argument is the
                // content-type function and the fourth is the item content, and both are built
                // over the same eligibleFor list, so three entries give items 0 to 2. The content
                // is wrapped with composableLambdaInstance so Compose can track it as a composable
                // lambda.
                scope.items(
                    eligibleFor.size,
                    null,
                    SwiftlyProgramEligibilityItemsDefault3(eligibleFor),
                    composableLambdaInstance(-632812321, true, SwiftlyProgramEligibilityItemsDefault4(eligibleFor))
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            else -> {
                // Any argument that is not a Boolean fails this cast.
                val enabled = arg as Boolean
                (captured as DefaultCouponDetailsViewModel).updateState(CouponDetailsBooleanUpdater(enabled))
            }
        }
        // Both branches end here, so every call returns Unit.
        return Unit
    }
}
