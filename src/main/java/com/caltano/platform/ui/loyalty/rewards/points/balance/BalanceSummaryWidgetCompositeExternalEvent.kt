/*
 * Defines the click events the balance summary widget reports outward as ExternalEvent values.
 * Each case is a serializable data object that carries no payload, so the type alone identifies
 * which element was clicked.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
public sealed class BalanceSummaryWidgetCompositeExternalEvent : ExternalEvent {
    @Serializable
    public data object DidClickSummaryBalanceCashout : BalanceSummaryWidgetCompositeExternalEvent()

    @Serializable
    public data object DidClickManagePaypalEmail : BalanceSummaryWidgetCompositeExternalEvent()

    @Serializable
    public data object DidClickPointsBalance : BalanceSummaryWidgetCompositeExternalEvent()

    @Serializable
    public data object DidClickSummaryCashbackBalanceStatus : BalanceSummaryWidgetCompositeExternalEvent()

    /**
     * This is a separate object from the status event above, so a when over the sealed class must
     * handle both.
     */
    @Serializable
    public data object DidClickSummaryCashbackBalanceStatusV2 : BalanceSummaryWidgetCompositeExternalEvent()
}
