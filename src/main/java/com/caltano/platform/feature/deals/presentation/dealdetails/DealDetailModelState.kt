/*
 * Holds the model state for the deal-detail screen: the common state, the children's combined view
 * state, the deal id, and the deal, which may be null. copyCommon replaces the two shared parts
 * and keeps the id and the deal.
 */
package com.caltano.platform.feature.deals.presentation.dealdetails

import com.caltano.platform.feature.deals.models.Deal
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

internal data class DealDetailModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val dealId: String,
    val deal: Deal?,
) : CompositeStateCommon {
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): DealDetailModelState {
        return DealDetailModelState(
            commonState = common,
            childrenViewState = childrenViewState,
            dealId = this.dealId,
            deal = this.deal,
        )
    }
}
