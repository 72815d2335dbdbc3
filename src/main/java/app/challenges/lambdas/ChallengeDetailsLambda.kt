/*
 * Chooses by kind between a no-op that returns Unit and a reducer that returns the challenge
 * details composite state with its common error set to null.
 */
package app.challenges.lambdas

import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeModelState

class ChallengeDetailsLambda(
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Ignores its string argument
            0 -> {}
            else -> {
                p1 as ChallengeDetailsCompositeModelState
                p1.copy(commonState = p1.commonState.copy(error = null))
            }
        }
}
