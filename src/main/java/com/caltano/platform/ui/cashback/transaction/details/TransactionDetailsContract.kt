package com.caltano.platform.ui.cashback.transaction.details

import com.caltano.platform.framework.mvi.ScreenViewModel

interface TransactionDetailsViewModel :
    ScreenViewModel<TransactionDetailsArguments, TransactionDetailsIntent, TransactionDetailsViewState, TransactionDetailsExternalEvent>
