package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Keeps the wallet view model for Android, delegating the MVI contract to it.
 */
class AndroidWalletViewModel(vm: WalletViewModel) :
    WalletViewModel,
    MviViewModelWrapper<WalletArguments, WalletIntent, WalletViewState, ExternalEvent>(vm)
