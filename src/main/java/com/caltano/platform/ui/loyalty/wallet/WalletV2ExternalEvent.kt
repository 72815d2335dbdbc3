package com.caltano.platform.ui.loyalty.wallet

internal sealed class WalletV2ExternalEvent {
    /**
     * Emitted with the points garnevio's external URL when it is tapped.
     */
    data class DidClickPointsGarnevioWithExternalUrl(val url: String): WalletV2ExternalEvent()
}
