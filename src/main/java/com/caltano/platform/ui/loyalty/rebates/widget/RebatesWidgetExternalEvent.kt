/*
 * Defines the rebates carousel widget's outward events. They are serializable, and only the rebate
 * tap carries data.
 */
package com.caltano.platform.ui.loyalty.rebates.widget

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * What the rebates widget reports to its host: its children's clicks, renamed.
 */
@Serializable
sealed class RebatesWidgetExternalEvent : ExternalEvent {
    @Serializable
    data object DidClickViewAllRebates : RebatesWidgetExternalEvent()

    /**
     * Carries only the tapped rebate's id.
     */
    @Serializable
    data class DidClickWidgetRebate(val rebateId: String) : RebatesWidgetExternalEvent()

    @Serializable
    data object AuthorizationRequired : RebatesWidgetExternalEvent()

    @Serializable
    data object DidClickCashbackBalanceStatus : RebatesWidgetExternalEvent()

    /**
     * This is distinct from DidClickCashbackBalanceStatus, so a when over this class handles the
     * two taps separately.
     */
    @Serializable
    data object DidClickCashbackBalanceStatusV2 : RebatesWidgetExternalEvent()

    /**
     * This is distinct from DidClickViewAllRebates, so a host's when handles the two view-all taps
     * apart.
     */
    @Serializable
    data object DidSelectCustomViewAll : RebatesWidgetExternalEvent()
}
