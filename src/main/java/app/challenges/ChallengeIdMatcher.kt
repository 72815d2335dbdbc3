/*
 * A predicate that matches a stateful challenge whose challengeId equals the given id exactly.
 */
package app.challenges

import com.caltano.platform.ui.loyalty.challenges.model.StatefulChallenge

class ChallengeIdMatcher(
    val challengeId: String
) : (StatefulChallenge) -> Boolean {
    override fun invoke(it: StatefulChallenge): Boolean {
        return it.challengeId == challengeId
    }
}
