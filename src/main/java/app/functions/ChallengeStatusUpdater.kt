/*
 * Kind 0 uses its challenge argument only for the cast and returns the stored value as a
 * Challenge, so the result is the same whatever element it is applied to. Other kinds copy the
 * stored progress status into the challenge details state.
 */
package app.functions

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsModelState
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus

class ChallengeStatusUpdater(val state: Any, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as Challenge
                state as Challenge
            }

            else -> {
                (p1 as ChallengeDetailsModelState).copy(
                    challengeProgressStatus = state as ChallengeProgressStatus
                )
            }
        }
}
