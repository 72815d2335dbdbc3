package com.caltano.platform.ui.cashback.balancestatus

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel

/** The balance row takes no intents of its own. */
sealed interface CashbackBalanceStatusIntent : Intent

/** Starts without details, with no divider and the balance shown. */
internal object CashbackBalanceStatusModelFactory : ModelStateFactory {
    override fun initialModelState() = CashbackBalanceStatusModelState(CommonState(), null, showDivider = false, showCashbackBalance = true)
}

interface CashbackBalanceStatusViewModel :
    MviViewModel<CashbackBalanceStatusArguments, CashbackBalanceStatusIntent, CashbackBalanceStatusViewState, CashbackBalanceStatusExternalEvent>
