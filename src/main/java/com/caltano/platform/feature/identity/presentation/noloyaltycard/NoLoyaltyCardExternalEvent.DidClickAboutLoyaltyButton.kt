package com.caltano.platform.feature.identity.presentation.noloyaltycard

/**
 * Emitted outward as a NoLoyaltyCardExternalEvent, carrying the button's URL as given.
 */
data class DidClickAboutLoyaltyButton(
        val url: String
    ) : NoLoyaltyCardExternalEvent()
