package app.rewards

import com.caltano.platform.domain.loyalty.models.rewards.RewardsWithPoints
import com.caltano.platform.ui.loyalty.rewards.list.DefaultRewardListViewModel
import com.caltano.platform.ui.loyalty.rewards.list.RewardListModelState

/**
 * Only the rewards list, the points and the rewards count are replaced; everything else comes from
 * viewModel.modelState, not from value.
 */
class LoadRewardsAction(
    private val viewModel: DefaultRewardListViewModel,
    private val rewardsWithPoints: RewardsWithPoints,
) : (RewardListModelState) -> RewardListModelState {
    // Builds on the view model's current state rather than the passed-in value
    override fun invoke(
        value: RewardListModelState,
    ): RewardListModelState = viewModel.modelState.copy(
        rewards = rewardsWithPoints.rewards,
        points = rewardsWithPoints.points,
        rewardsCount = rewardsWithPoints.rewardsCount,
    )
}
