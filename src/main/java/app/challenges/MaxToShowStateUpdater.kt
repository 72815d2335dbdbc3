/*
 * Copies challenge-list state with a new fetch strategy and a display limit, and turns a maxToShow
 * of 0 into null; for example, 5 stays 5, while 0 and null both give null.
 */
package app.challenges

import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListArguments
import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState

class MaxToShowStateUpdater(val arguments: ChallengeListArguments, val fetchStrategy: ChallengeListModelState.FetchStrategy) : (ChallengeListModelState) -> ChallengeListModelState {
    override fun invoke(state: ChallengeListModelState): ChallengeListModelState = state.copy(fetchStrategy = fetchStrategy,
    maxChallengesToShow = if (arguments.maxToShow?.equals(0) == true) null else arguments.maxToShow)
}
