/*
 * Declares the screen view model contract of the cash-out methods screen.
 */
package com.caltano.platform.ui.cashback.cashoutmethods

import com.caltano.platform.framework.mvi.ScreenViewModel

interface CashOutMethodsViewModel :
    ScreenViewModel<CashOutMethodsArguments, CashOutMethodsIntent, CashOutMethodsViewState, CashOutMethodsExternalEvent>
