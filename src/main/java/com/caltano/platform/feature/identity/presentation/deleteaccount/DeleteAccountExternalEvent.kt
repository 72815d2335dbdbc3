/*
 * Events sent to the screen's host: SignOut after deletion completes, and the configured contact
 * when the contact info is pressed.
 */
package com.caltano.platform.feature.identity.presentation.deleteaccount

import com.caltano.platform.framework.mvi.ExternalEvent

internal sealed class DeleteAccountExternalEvent : ExternalEvent {
    internal object SignOut : DeleteAccountExternalEvent()

    internal data class DidPressContactInfo(val contactUrl: String) : DeleteAccountExternalEvent()
}
