/*
 * Events the BraleVo screen sends outward through the MVI ExternalEvent contract. Each subtype's
 * SerialName acts as the serialization discriminator, so encoded events keep their tag even if the
 * Kotlin class names change.
 */
package com.caltano.platform.ui.loyalty.bralevo

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class BraleVoExternalEvent : ExternalEvent {

    /**
     * Carries the address, subject and body as plain strings.
     */
    @Serializable
    @SerialName("DidPressContactSupport")
    public data class DidPressContactSupport(
        val email: String,
        val subject: String,
        val body: String
    ) : BraleVoExternalEvent()

    @Serializable
    @SerialName("AuthorizationRequired")
    public data object AuthorizationRequired : BraleVoExternalEvent()

    /**
     * offerData may be null, so a scan can be requested without an offer.
     */
    @Serializable
    @SerialName("DidPressScanReceipt")
    public data class DidPressScanReceipt(
        val offerData: OfferData?
    ) : BraleVoExternalEvent()

    /**
     * offerId is nullable for claims not tied to an offer.
     */
    @Serializable
    @SerialName("DidPressBraleVoContactSupportFileClaim")
    public data class DidPressBraleVoContactSupportFileClaim(
        val offerId: String?
    ) : BraleVoExternalEvent()
}
