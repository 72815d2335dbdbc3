package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

/**
 * What the wallet composite reports to its router: the top bar's help tapped, or an ad selected.
 */
sealed class WalletCompositeExternalEvent : ExternalEvent {
    data object DidClickTopAppBarHelp : WalletCompositeExternalEvent()

    data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : WalletCompositeExternalEvent()
}
