package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import kotlinx.serialization.Serializable

/**
 * The wallet portion of the wallet screen when the wallet V2 flag is on: the points balance
 * garnevio and a debug text of the loaded counts.
 */
interface WalletV2ViewModel : MviViewModel<WalletV2Arguments, WalletV2Intent, WalletV2ViewState, ExternalEvent>

/**
 * The V2 wallet takes no arguments.
 */
@Serializable
data object WalletV2Arguments : Arguments

sealed class WalletV2Intent {
    /**
     * The points garnevio was tapped.
     */
    data object OnPointsGarnevioClicked : WalletV2Intent()
}
