/*
 * Holds the widget's immutable state, combining framework-owned common and child view state with
 * balance, PayPal email and cash-out fields; updates create new copies.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsBalance
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

public data class BalanceSummaryWidgetCompositeModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,

    val balanceData: RewardPointsBalance?,

    val hasLoadedPaypalEmail: Boolean,
    val paypalEmail: String?,
    val isCashOutLoading: Boolean,
    val cashOutError: Error?,
) : CompositeStateCommon {
    /**
     * Uses the data class copy to replace only the two framework fields, keeping balanceData and
     * the email and cash-out fields unchanged.
     */
    override fun copyCommon(common: CommonState, childrenViewState: CommonViewState): BalanceSummaryWidgetCompositeModelState {
        return this.copy(commonState = common, childrenViewState = childrenViewState)
    }
}
