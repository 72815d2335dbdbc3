package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each subtype's SerialName is its encoded type name, so renaming one changes the serialized form.
 */
@Serializable
sealed class FileAClaimExternalEvent : ExternalEvent {

    /**
     * The user pressed the contact support call to action; carries the e-mail address, subject and body to send.
     */
    @Serializable
    @SerialName("DidPressContactSupportCta")
    data class DidPressContactSupportCta(
        val email: String,
        val subject: String,
        val body: String,
    ) : FileAClaimExternalEvent()
}
