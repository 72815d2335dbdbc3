/*
 * Carries the reward details model: the optional reward and its id, activation loading and error
 * flags, a store-selected flag, and the shared common state.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.domain.loyalty.models.rewards.Reward
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class RewardDetailsModelState(
    val rewardId: String?,
    val reward: Reward?,
    val isActivateLoading: Boolean,
    val isActivateError: Boolean,
    val hasStoreSelected: Boolean,
    override val commonState: CommonState,
) : StateCommon {

    /**
     * Replaces only commonState through the data-class copy and keeps every reward field
     * unchanged.
     */
    override fun copyCommon(commonState: CommonState): RewardDetailsModelState =
        copy(commonState = commonState)
}
