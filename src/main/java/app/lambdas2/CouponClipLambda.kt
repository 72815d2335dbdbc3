/*
 * Supplies one of four no-argument values by branch: a verbose tap log, serializers for a
 * challenge-list and a rebates-widget event, and a new Compose boolean state.
 */
package app.lambdas2

import androidx.compose.runtime.mutableStateOf
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListExternalEvent
import com.caltano.platform.ui.loyalty.rebates.widget.vertical.RebatesListCompositeWidgetExternalEvent
import com.caltano.platform.util.logger

class CouponClipLambda(val branch: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                logger.v { "Tapped 'Clip Loading Tall Fill'" }
            }
            1 -> {
                ChallengeListExternalEvent.ListAuthorizationRequired.createSerializer()
            }
            2 -> {
                // Each call builds a fresh false state, so a caller must remember it to keep it
                // across recompositions.
                mutableStateOf(false)
            }
            else -> {
                RebatesListCompositeWidgetExternalEvent.DidSelectClippedCoupons.createSerializer()
            }
        }
    }
}
