package com.caltano.platform.feature.identity.presentation.noloyaltycard

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the "no loyalty card" screen reports to its router. */
sealed class NoLoyaltyCardExternalEvent : ExternalEvent {
    data object DidPressBack : NoLoyaltyCardExternalEvent()

    /**
     * Emitted outward as a NoLoyaltyCardExternalEvent, carrying the button's URL as given.
     */
    data class DidClickAboutLoyaltyButton(
            val url: String
        ) : NoLoyaltyCardExternalEvent()

    data object DidClickContinueButton : NoLoyaltyCardExternalEvent()
}
