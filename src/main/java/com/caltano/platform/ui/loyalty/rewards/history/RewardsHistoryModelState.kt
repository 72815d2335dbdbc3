/*
 * Holds the model state for the rewards history screen: separate lists of redeemed and expired
 * rewards, the selected tab index and that tab's content, plus the shared CommonState. The factory
 * supplies the starting value, and copyCommon lets shared MVI code replace only the common part.
 */
package com.caltano.platform.ui.loyalty.rewards.history

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

data class RewardsHistoryModelState(
    override val commonState: CommonState,
    val redeemedRewards: List<Reward>,
    val expiredRewards: List<Reward>,
    val selectedTabIndex: Int,
    val selectedTabContent: RewardsHistorySelectedTabContent
) : StateCommon {
    /**
     * Keeps both reward lists and the tab selection as they are and swaps only commonState.
     */
    override fun copyCommon(commonState: CommonState): RewardsHistoryModelState = copy(
        commonState = commonState
    )
}

/** Nothing loaded yet; the redeemed tab (index 0) is shown first. */
internal object RewardsHistoryModelStateFactory : ModelStateFactory {
    override fun initialModelState() = RewardsHistoryModelState(
        commonState = CommonState(),
        redeemedRewards = emptyList(),
        expiredRewards = emptyList(),
        selectedTabIndex = 0,
        selectedTabContent = RewardsHistorySelectedTabContent.REDEEMED,
    )
}
