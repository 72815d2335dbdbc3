package com.caltano.platform.feature.identity.presentation.linkloyaltyid

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Sealed, so a when over these events must cover every subclass.
 */
sealed class LinkLoyaltyIdExternalEvent : ExternalEvent {
    data class DidClickNoLoyaltyCardButton(val url: String) : LinkLoyaltyIdExternalEvent()

    data object DidClickScan : LinkLoyaltyIdExternalEvent()

    data object DidSaveLoyaltyId : LinkLoyaltyIdExternalEvent()

    data object DidSkip : LinkLoyaltyIdExternalEvent()

    /** The loyalty id was valid, but the SMS code that guards it has expired. */
    data object DidValidateButSmsCodeExpired : LinkLoyaltyIdExternalEvent()
}
