/*
 * Full model state behind the reward list: fetch and display modes, the host headline, reward
 * lists with count and points, per-reward activation progress and the shopper account.
 */
package com.caltano.platform.ui.loyalty.rewards.list

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.loyalty.RewardsListDataDisplayMode

data class RewardListModelState(
    override val commonState: CommonState,
    val wereArgsInitialised: Boolean,
    val dataFetchMode: RewardsListDataFetchMode?,
    val dataDisplayMode: RewardsListDataDisplayMode?,
    val hostModeHeadlineViewState: SwiftlyHeadlineViewState?,
    val observedRewards: List<Reward>,
    val rewards: List<Reward>,
    val rewardsCount: Int,
    val points: Int,
    val listType: RewardListArguments.ListType,
    val activateErrorRewardIds: List<String>,
    val activatingLoadingRewardId: String?,
    val activationPendingConfirmationRewardId: String?,
    val shopperAccount: ShopperAccount?,
) : StateCommon {
    /**
     * Replaces only commonState and keeps every model field unchanged.
     */
    override fun copyCommon(commonState: CommonState): RewardListModelState {
        return copy(commonState = commonState)
    }
}
