package com.caltano.platform.ui.cashback.account.email

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel

/** Where saving the e-mail stands; null when no save is running or failed. */
enum class EmailSaveState { LOADING, FAILURE }

/** Starts with no e-mail entered, nothing saving, and the empty address not valid. */
internal object CashbackEmailModelStateFactory : ModelStateFactory {
    override fun initialModelState() = CashbackEmailModelState(CommonState(), "", null, false)
}

interface CashbackEmailViewModel : ScreenViewModel<CashbackEmailArguments, CashbackEmailIntent, CashbackEmailViewState, Any>
