package com.caltano.platform.feature.identity.presentation.deleteaccount

/**
 * Events handed to the host for navigation outside this screen.
 */
internal sealed class DeleteAccountExternalEvent {
    internal object SignOut : DeleteAccountExternalEvent()

    /**
     * Holds the configured assistance contact unformatted.
     */
    internal data class DidPressContactInfo(val contactUrl: String) : DeleteAccountExternalEvent()
}
