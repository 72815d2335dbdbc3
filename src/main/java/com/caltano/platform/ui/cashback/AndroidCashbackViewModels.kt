package com.caltano.platform.ui.cashback

import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.cashback.account.email.CashbackEmailArguments
import com.caltano.platform.ui.cashback.account.email.CashbackEmailIntent
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewModel
import com.caltano.platform.ui.cashback.account.email.CashbackEmailViewState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsArguments
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsExternalEvent
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsIntent
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsViewModel
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsViewState

/** Keeps the cash-out methods view model for Android, delegating the MVI contract to it. */
class AndroidCashOutMethodsViewModel(vm: CashOutMethodsViewModel) :
    CashOutMethodsViewModel,
    MviViewModelWrapper<CashOutMethodsArguments, CashOutMethodsIntent, CashOutMethodsViewState, CashOutMethodsExternalEvent>(vm)

/** Keeps the cashback e-mail view model for Android, delegating the MVI contract to it. */
class AndroidCashbackEmailViewModel(vm: CashbackEmailViewModel) :
    CashbackEmailViewModel,
    MviViewModelWrapper<CashbackEmailArguments, CashbackEmailIntent, CashbackEmailViewState, Any>(vm)
