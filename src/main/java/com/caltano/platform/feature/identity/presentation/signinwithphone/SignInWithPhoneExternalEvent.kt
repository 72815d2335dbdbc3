package com.caltano.platform.feature.identity.presentation.signinwithphone

sealed class SignInWithPhoneExternalEvent {
    /**
     * codeIdentifier is the send result's codeId, kept with the phone number it was sent to.
     */
    data class DidSendVerificationCode(
        val codeIdentifier: String,
        val phoneNumber: String,
    ) : SignInWithPhoneExternalEvent()

    data class DidSucceed(
        val isShopperAccountCompleted: Boolean,
        val isStartedFromWithinApp: Boolean,
    ) : SignInWithPhoneExternalEvent()
}
