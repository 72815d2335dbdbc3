/*
 * Defines the vertical rebates widget's outward events. They match the rebates screen's composite
 * events one for one, under this widget's own sealed type.
 */
package com.caltano.platform.ui.loyalty.rebates.widget.vertical

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * What the vertical rebates widget reports to its host: its children's clicks and its own rows'.
 */
@Serializable
sealed class RebatesListCompositeWidgetExternalEvent : ExternalEvent {
    /**
     * Carries only the tapped rebate's id.
     */
    @Serializable
    data class DidClickRebate(val rebateId: String) : RebatesListCompositeWidgetExternalEvent()

    @Serializable
    data object RebateListCompositeWidgetAuthorizationRequired : RebatesListCompositeWidgetExternalEvent()

    @Serializable
    data object DidClickCashbackBalanceStatus : RebatesListCompositeWidgetExternalEvent()

    /**
     * This is kept apart from DidClickCashbackBalanceStatus, so a when over this class handles
     * each balance status tap on its own.
     */
    @Serializable
    data object DidClickCashbackBalanceStatusV2 : RebatesListCompositeWidgetExternalEvent()

    /**
     * Sent from the widget's own redeemed coupons row, not from a child.
     */
    @Serializable
    data object DidSelectRedeemedCoupons : RebatesListCompositeWidgetExternalEvent()

    /**
     * Sent from the widget's own clipped coupons row, not from a child.
     */
    @Serializable
    data object DidSelectClippedCoupons : RebatesListCompositeWidgetExternalEvent()
}
