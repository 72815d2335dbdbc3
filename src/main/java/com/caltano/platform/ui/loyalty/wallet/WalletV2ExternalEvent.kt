package com.caltano.platform.ui.loyalty.wallet

import com.caltano.platform.framework.mvi.ExternalEvent

internal sealed class WalletV2ExternalEvent : ExternalEvent {
    /**
     * Emitted when the points garnevio is tapped and the built-in point system is used.
     */
    data object DidClickPointsGarnevioWithSwiftlyPointSystem : WalletV2ExternalEvent()

    /**
     * Emitted with the points garnevio's external URL when it is tapped.
     */
    data class DidClickPointsGarnevioWithExternalUrl(val url: String): WalletV2ExternalEvent()
}
