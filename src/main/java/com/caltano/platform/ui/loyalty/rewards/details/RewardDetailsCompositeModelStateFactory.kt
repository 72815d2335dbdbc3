/*
 * Gives the reward details composite screen its first model state.
 */
package com.caltano.platform.ui.loyalty.rewards.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Starts with no nearby store pressed.
 */
internal object RewardDetailsCompositeModelStateFactory : ModelStateFactory {
    /**
     * Common and children state start from their defaults. The null third argument stays until the
     * shopper presses a nearby store.
     */
    override fun initialModelState(): ModelState =
        RewardDetailsCompositeModelState(CommonState(), CommonViewState(), null)
}
