/*
 * Defines what the rebates screen reports to its host, as serializable events. Only the rebate tap
 * carries data.
 */
package com.caltano.platform.ui.loyalty.rebates.composite

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class RebatesListCompositeExternalEvent : ExternalEvent {
    /**
     * Carries only the tapped rebate's id.
     */
    @Serializable
    data class DidClickRebate(val rebateId: String) : RebatesListCompositeExternalEvent()

    /**
     * Sign-in, sign-up and authorization-required in the list all end here.
     */
    @Serializable
    data object RebateListCompositeAuthorizationRequired : RebatesListCompositeExternalEvent()

    @Serializable
    data object DidClickCashbackBalanceStatus : RebatesListCompositeExternalEvent()

    /**
     * This is a separate event from DidClickCashbackBalanceStatus, so a when over this sealed
     * class must handle each balance status tap on its own.
     */
    @Serializable
    data object DidClickCashbackBalanceStatusV2 : RebatesListCompositeExternalEvent()

    /**
     * Sent from the screen's row to the clipped rebates.
     */
    @Serializable
    data object DidSelectClippedCoupons : RebatesListCompositeExternalEvent()

    /**
     * Sent from the screen's row to the redeemed rebates.
     */
    @Serializable
    data object DidSelectRedeemedCoupons : RebatesListCompositeExternalEvent()
}
