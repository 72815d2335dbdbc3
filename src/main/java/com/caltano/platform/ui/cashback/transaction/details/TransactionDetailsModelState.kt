/*
 * Holds the screen's internal model: the framework's common state, plus the transaction id,
 * activity type, display details and the shopper's email and loyalty id, each of which may be
 * null.
 */
package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.feature.core.cashback.models.RebateActivityDisplay
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class TransactionDetailsModelState(
    override val commonState: CommonState,
    val transactionId: String?,
    val activityType: RebateActivityType?,
    val activityDetails: RebateActivityDisplay?,
    val shopperAccountEmail: String?,
    val shopperAccountLoyaltyId: String?,
) : StateCommon {
    /**
     * Lets the framework swap in new common state, while the data class copy keeps every other
     * field unchanged.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
