/*
 * Sealed set of serializable click events sent outward, so a host's when over them can be
 * exhaustive.
 */
package com.caltano.platform.ui.cashback.balancestatus

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

/**
 * Events sent out by the cashback balance status.
 */
@Serializable
sealed class CashbackBalanceStatusExternalEvent : ExternalEvent {
    /**
     * Singleton data object, so equality and toString need no fields.
     */
    @Serializable
    data object DidClickCashbackStatusV2 : CashbackBalanceStatusExternalEvent()

    @Serializable
    data object DidClickCashbackStatus : CashbackBalanceStatusExternalEvent()
}
