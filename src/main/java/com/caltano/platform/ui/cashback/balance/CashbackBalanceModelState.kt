package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

/**
 * The cashback balance screen: the loaded balance details, the shopper's PayPal email and the
 * progress of a cash-out. Nothing turns showPaypalAlert off, so the missing-email alert shows
 * whenever the old cash-out flow is on.
 */
data class CashbackBalanceModelState(
    override val commonState: CommonState = CommonState(),
    val details: CashbackBalanceDetails? = null,
    val loadError: Error? = null,
    val paypalEmail: String? = null,
    val showPaypalAlert: Boolean = true,
    val cashoutInProgress: Boolean = false,
    val cashoutSucceeded: Boolean = false,
    val cashoutError: Error? = null,
) : StateCommon {
    override fun copyCommon(commonState: CommonState): CashbackBalanceModelState = copy(commonState = commonState)
}

object CashbackBalanceModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = CashbackBalanceModelState()
}
