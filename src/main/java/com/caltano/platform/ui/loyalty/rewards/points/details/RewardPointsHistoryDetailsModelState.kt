/*
 * Immutable state pairing the shared common state with a transaction id and its details, which are
 * nullable and may be absent.
 */
package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.domain.loyalty.models.rewards.RewardTransactionDetails
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal data class RewardPointsHistoryDetailsModelState(
    override val commonState: CommonState,
    val transactionId: String,
    val rewardTransaction: RewardTransactionDetails?
) : StateCommon {

    /**
     * The data-class copy keeps transactionId and rewardTransaction unchanged.
     */
    override fun copyCommon(commonState: CommonState): RewardPointsHistoryDetailsModelState = copy(commonState = commonState)
}
