package com.caltano.platform.feature.identity.presentation.linkloyaltyid

/**
 * Sealed, so a when over intents must handle both the scan and typed-input cases.
 */
internal sealed class LinkLoyaltyIdIntent {
    data class OnLoyaltyIdScanned(val scannedDataString: String) : LinkLoyaltyIdIntent()
    data class OnInputChanged(val input: String) : LinkLoyaltyIdIntent()
}
