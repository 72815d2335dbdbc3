/*
 * Replaces the fetch strategy of challenge-list state with a store-id strategy for the given store
 * and leaves the other fields unchanged.
 */
package app.challenges

import com.caltano.platform.ui.loyalty.challenges.list.ChallengeListModelState

class StoreIdFetchStrategyUpdater(
    val storeId: String
) : (ChallengeListModelState) -> ChallengeListModelState {
    override fun invoke(state: ChallengeListModelState) = state.copy(
        fetchStrategy = ChallengeListModelState.FetchStrategy.StoreId(storeId)
    )
}
