package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel

interface TransactionDetailsViewModel :
    ScreenViewModel<TransactionDetailsArguments, TransactionDetailsIntent, TransactionDetailsViewState, TransactionDetailsExternalEvent>

/** Starts with nothing known: the arguments and the account fill the state in. */
internal object TransactionDetailsModelStateFactory : ModelStateFactory {
    override fun initialModelState() = TransactionDetailsModelState(CommonState(), null, null, null, null, null)
}
