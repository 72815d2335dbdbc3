/*
 * A single function object whose kind picks the job. Kind 0 is a predicate that matches a
 * challenge to the stored target by challengeId. Kind 1 copies the target shopping list's items
 * into shopping list state as offers. Any other kind copies the target arguments' challengeId into
 * the challenge details state.
 */
package app.functions

import com.caltano.platform.domain.loyalty.models.challenges.Challenge
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsArguments
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsModelState
import com.caltano.platform.ui.shoppinglist.screen.ShoppingListModelState

class ChallengeMatchAndStateUpdater(val target: Any, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val challenge = p1 as Challenge
                // This works as a filter or find predicate, because it returns a Boolean instead
                // of a new state.
                challenge.challengeId == (target as Challenge).challengeId
            }
            1 -> {
                val state = p1 as ShoppingListModelState
                state.copy(shoppingListOffers = (target as ShoppingList).items)
            }

            else -> {
                val state = p1 as ChallengeDetailsModelState
                state.copy(
                    challengeId = (target as ChallengeDetailsArguments).challengeId
                )
            }
        }
}
