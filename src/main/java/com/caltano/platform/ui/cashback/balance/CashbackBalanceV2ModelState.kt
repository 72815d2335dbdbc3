/*
 * Immutable state for the V2 cashback balance screen: nullable details, launch source and rebates,
 * UI flags, and rebate states keyed by string id.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.models.rebates.RebateState
import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class CashbackBalanceV2ModelState(
    val cashbackDetails: CashbackBalanceDetails?,
    val launchSource: LaunchSource?,
    val isRecentActivityEmpty: Boolean,
    val expiringSoonSectionExpanded: Boolean,
    val shouldShowClippingSheet: Boolean,
    val rebates: List<Rebate>?,
    val rebatesStateById: Map<String, RebateState>,
    val loadingRebates: Boolean,
    override val commonState: CommonState,
) : StateCommon {

    /**
     * Builds a new instance with the data-class copy, replacing only the shared framework state.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)
}
