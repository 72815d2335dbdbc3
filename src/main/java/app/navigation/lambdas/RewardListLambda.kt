/*
 * Groups four reward-list callbacks by kind: a string argument check, a nullable string nav
 * argument setup, a call of the given function with "pendingTelemetry", and a state copy that
 * clears the pending confirmation reward id.
 */
package app.navigation.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class RewardListLambda(
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The cast is the whole effect: a String does nothing, and anything else throws
            // ClassCastException.
            p1 as String
            Unit
        }
        1 -> {
            (p1 as NavArgumentBuilder).apply {
                type = NavType.StringType
                this@apply.nullable = true
            }
            Unit
        }
        2 -> {
            (p1 as (String) -> Any?).invoke("pendingTelemetry")
            Unit
        }
        else -> (p1 as RewardListModelState).copy(
            activationPendingConfirmationRewardId = null,
        )
    }
}
