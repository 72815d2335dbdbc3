package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Starts with no transaction: its id comes with the arguments, the transaction with the first load.
 */
internal object RewardPointsHistoryDetailsModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = RewardPointsHistoryDetailsModelState(CommonState(), "", null)
}
