/*
 * Holds two callbacks and picks one by kind. Kind 0 sets a captured list as the request body; any
 * other kind puts the captured reward transaction into a details state.
 */
package app.data.callbacks

import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsModelState

public class RewardsHistoryLambda(
    public val target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // kind decides how both target and p1 are cast, so they must match it; a mismatch throws
        // ClassCastException.
        when(kind) {
            0 -> {
                val request: SwiftlyRequestBuilder = p1 as SwiftlyRequestBuilder
                val body: ArrayList<*> = target as ArrayList<*>
                request.setBody(body = body)
                return Unit
            }
            else -> {
                val prev: RewardPointsHistoryDetailsModelState =
                    p1 as RewardPointsHistoryDetailsModelState
                val item: RewardTransactionDetails = target as RewardTransactionDetails
                // copy returns a new state in which only rewardTransaction differs; prev is left
                // as it was.
                return prev.copy(rewardTransaction = item)
            }
        }
    }
}
