/*
 * Returns a copy of a reward with its state set to ACTIVE; the reward passed in is not modified.
 */
package app.rewards

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.domain.loyalty.models.rewards.RewardState

class ActivateRewardTransform : (Reward) -> Reward {
    override fun invoke(
        reward: Reward,
    ): Reward = reward.copy(state = RewardState.ACTIVE)
}
