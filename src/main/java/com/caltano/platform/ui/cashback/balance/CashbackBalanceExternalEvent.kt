/*
 * Serializable events the cashback balance screen sends outward for three user actions: adding a
 * PayPal email, cashing out, and finding more deals.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class CashbackBalanceExternalEvent : ExternalEvent {

    @Serializable data object DidClickAddPaypalEmail : CashbackBalanceExternalEvent()

    @Serializable data object DidClickCashout : CashbackBalanceExternalEvent()

    @Serializable data object DidClickFindMoreDeals : CashbackBalanceExternalEvent()
}
