package com.caltano.platform.feature.cashback.ui.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Start events of the cashback context: the cashback balance, the cashback e-mail, or the update of
 * the cash-out methods.
 */
sealed class CashbackNavigationStartEvent : ExternalEvent {
    data object StartCashbackBalance : CashbackNavigationStartEvent()

    data object StartCashbackEmail : CashbackNavigationStartEvent()

    data object StartCashOutMethodsUpdateMethods : CashbackNavigationStartEvent()
}
