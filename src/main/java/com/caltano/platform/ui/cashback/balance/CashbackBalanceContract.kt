/*
 * Declares the intents and view model contracts of the cashback balance screen and its second
 * version. Each contract also has an Android class that takes a view model of that contract and
 * passes it to MviViewModelWrapper.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * User actions on the first balance screen: the PayPal alert and its add dialog, editing the saved
 * PayPal email, finding more deals, and cashing out.
 */
sealed interface CashbackBalanceIntent : Intent {
    data object OnAddPaypalAlertClicked : CashbackBalanceIntent
    data object OnAddPaypalDialogConfirmed : CashbackBalanceIntent
    data object OnAddPaypalDialogDismissed : CashbackBalanceIntent
    data object OnEditPaypalEmailClicked : CashbackBalanceIntent
    data object FindMoreDealsClicked : CashbackBalanceIntent
    data object CashOutButtonClicked : CashbackBalanceIntent
}

/**
 * The type arguments fix, in order, the screen's arguments, the intents it accepts, the view state
 * it renders and the external events it emits.
 */
interface CashbackBalanceViewModel :
    ScreenViewModel<CashbackBalanceArguments, CashbackBalanceIntent, CashbackBalanceViewState, CashbackBalanceExternalEvent>

/** Keeps the cashback balance view model for Android, delegating the MVI contract to it. */
class AndroidCashbackBalanceViewModel(vm: CashbackBalanceViewModel) :
    CashbackBalanceViewModel,
    MviViewModelWrapper<CashbackBalanceArguments, CashbackBalanceIntent, CashbackBalanceViewState, CashbackBalanceExternalEvent>(vm)

/**
 * The second screen accepts only two actions: starting a cash-out and closing the coupon-clipped
 * dialog.
 */
sealed interface CashbackBalanceV2Intent : Intent {
    data object OnCashOutButtonClicked : CashbackBalanceV2Intent
    data object OnCouponClippedDialogDismissed : CashbackBalanceV2Intent
}

/**
 * Internal, so only this module can implement or wrap the second view model.
 */
internal interface CashbackBalanceV2ViewModel :
    ScreenViewModel<CashbackBalanceV2Arguments, CashbackBalanceV2Intent, CashbackBalanceV2ViewState, CashbackBalanceV2ExternalEvent>

/** Keeps the second cashback balance view model for Android, delegating the MVI contract to it. */
internal class AndroidCashbackBalanceV2ViewModel(vm: CashbackBalanceV2ViewModel) :
    CashbackBalanceV2ViewModel,
    MviViewModelWrapper<CashbackBalanceV2Arguments, CashbackBalanceV2Intent, CashbackBalanceV2ViewState, CashbackBalanceV2ExternalEvent>(vm)
