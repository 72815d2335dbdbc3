/*
 * Holds the explainer's model state: the common state plus a loyalty configuration. The factory
 * gives each initial state a fresh CommonState and the configuration it was built with.
 */
package com.caltano.platform.ui.loyalty.wallet.about

import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

/**
 * The explainer is built from the loyalty configuration alone.
 */
data class WalletAboutModelState(
    override val commonState: CommonState,
    val loyaltyConfiguration: LoyaltyConfiguration,
) : StateCommon {
    /**
     * Only the common part is swapped through the data-class copy, so loyaltyConfiguration carries
     * over unchanged.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}

class WalletAboutModelStateFactory(private val loyaltyConfiguration: LoyaltyConfiguration) : ModelStateFactory {
    override fun initialModelState() = WalletAboutModelState(CommonState(), loyaltyConfiguration)
}
