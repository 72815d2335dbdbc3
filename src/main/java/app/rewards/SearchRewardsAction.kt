/*
 * Reducer that removes the held string from activateErrorRewardIds and records it as
 * activatingLoadingRewardId, so the same ID moves from the error collection to the loading slot.
 */
package app.rewards

import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class SearchRewardsAction(
    private val searchText: String,
) : (RewardListModelState) -> RewardListModelState {
    override fun invoke(
        value: RewardListModelState,
    ): RewardListModelState = value.copy(
        activateErrorRewardIds = value.activateErrorRewardIds - searchText,
        activatingLoadingRewardId = searchText,
    )
}
