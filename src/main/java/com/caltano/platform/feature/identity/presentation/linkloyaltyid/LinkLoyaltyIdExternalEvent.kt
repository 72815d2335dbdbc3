package com.caltano.platform.feature.identity.presentation.linkloyaltyid

/**
 * Sealed, so a when over these events must cover every subclass.
 */
internal sealed class LinkLoyaltyIdExternalEvent {
    data class DidClickNoLoyaltyCardButton(val url: String) : LinkLoyaltyIdExternalEvent()
}
