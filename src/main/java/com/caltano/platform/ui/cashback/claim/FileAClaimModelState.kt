/*
 * Immutable model state for filing a claim: claim progress, offer and rebate data, and shopper
 * inputs, all nullable except claimState and the shared commonState.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

data class FileAClaimModelState(
    override val commonState: CommonState,
    val claimState: ClaimState,
    val offerId: String?,
    val activityType: RebateActivityType?,
    val transactionId: String?,
    val shopperEmail: String?,
    val offerData: Rebate?,
    val selectedOfferData: Rebate?,
    val claimComment: String?,
    val shopperPhoneNumber: String?,
    val claimStoreAddress: String?,
    val availableRebates: List<Rebate>?,
    val shopperLoyaltyId: String?
) : StateCommon {

    /**
     * Replaces only commonState, so code that sees just StateCommon can update the shared state;
     * the Any return type leaves any casting to the caller.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
