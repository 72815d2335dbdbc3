package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** Nothing loaded yet: no details, no launch source until the arguments come, sections collapsed. */
object CashbackBalanceV2ModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState =
        CashbackBalanceV2ModelState(null, null, false, false, false, null, emptyMap(), false, CommonState())
}
