package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import kotlinx.serialization.Serializable

/**
 * The wallet portion of the wallet screen when the wallet V2 flag is off.
 */
interface WalletViewModel : MviViewModel<WalletArguments, WalletIntent, WalletViewState, ExternalEvent>

/**
 * The wallet takes no arguments.
 */
@Serializable
data object WalletArguments : Arguments
