/*
 * Predicate that casts its input to Challenge and compares that challenge's id with challengeId.
 */
package app.functions

import com.caltano.platform.domain.loyalty.models.challenges.Challenge

class ChallengeIdMatcher(val challengeId: String) : (Any?) -> Boolean {
    override fun invoke(input: Any?): Boolean =
        (input as Challenge).challengeId == challengeId
}
