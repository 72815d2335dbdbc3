package com.caltano.platform.ui.loyalty.wallet.about

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Keeps the wallet explainer view model for Android, delegating the MVI contract to it.
 */
class AndroidWalletAboutViewModel(vm: WalletAboutViewModel) :
    WalletAboutViewModel,
    MviViewModelWrapper<WalletAboutArguments, Nothing, WalletAboutViewState, ExternalEvent>(vm)
