/*
 * Reducer that returns a copy of the model state with the held string added to
 * activateErrorRewardIds; all other fields are unchanged.
 */
package app.rewards

import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

class FilterRewardsAction(
    private val searchText: String,
) : (RewardListModelState) -> RewardListModelState {
    override fun invoke(
        value: RewardListModelState,
    ): RewardListModelState = value.copy(
        activateErrorRewardIds = value.activateErrorRewardIds + searchText,
    )
}
