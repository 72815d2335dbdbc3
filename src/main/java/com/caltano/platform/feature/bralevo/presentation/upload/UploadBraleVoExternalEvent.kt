/*
 * Defines the closed set of serializable events the upload flow emits outward, covering navigation
 * after success or error, back navigation and support contact requests.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, every subtype is known at compile time; kotlinx.serialization identifies each
 * subtype by its SerialName, so editing one changes the encoded form.
 */
@Serializable
sealed class UploadBraleVoExternalEvent: ExternalEvent {
    @Serializable
    @SerialName("UploadSuccessCtaGotItNavigation")
    data class UploadSuccessCtaGotItNavigation(
        val navigateFromGallery: Boolean
    ): UploadBraleVoExternalEvent()

    @Serializable
    @SerialName("UploadErrorCloseCtaNavigation")
    data class UploadErrorCloseCtaNavigation(
        val navigateFromGallery: Boolean
    ): UploadBraleVoExternalEvent()

    @Serializable
    @SerialName("UploadSuccessRedirectToCashbackWallet")
    data class UploadSuccessRedirectToCashbackWallet(
        val galleryInStack: Boolean
    ): UploadBraleVoExternalEvent()

    /**
     * Carries no payload, so a single data object instance suffices.
     */
    @Serializable
    @SerialName("UploadReceiptBackNavigation")
    data object UploadReceiptBackNavigation: UploadBraleVoExternalEvent()

    @Serializable
    @SerialName("DidPressSupportEmail")
    data class DidPressSupportEmail(val email: String, val subject: String, val body: String): UploadBraleVoExternalEvent()

    /**
     * offerId may be null, so consumers must handle a claim without an offer.
     */
    @Serializable
    @SerialName("DidPressContactSupportFileClaim")
    data class DidPressContactSupportFileClaim(val offerId: String?) : UploadBraleVoExternalEvent()
}
