package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * A reward details screen starts with no reward id (onAttached sets it), no reward, no activation
 * running and no store selected.
 */
object RewardDetailsModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = RewardDetailsModelState(
        rewardId = null,
        reward = null,
        isActivateLoading = false,
        isActivateError = false,
        hasStoreSelected = false,
        commonState = CommonState(),
    )
}
