package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class SignInWithPhoneExternalEvent : ExternalEvent {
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

    data object DidPressBack : SignInWithPhoneExternalEvent()

    /** The shopper confirmed going on without signing in. */
    data object DidConfirmSkip : SignInWithPhoneExternalEvent()

    data object DidRequestGoogleSignIn : SignInWithPhoneExternalEvent()

    data object DidRequestFirebaseUI : SignInWithPhoneExternalEvent()

    data object DidRequestMagicLinkSignIn : SignInWithPhoneExternalEvent()

    /** Signed in, but the account has no loyalty id yet. */
    data object DIdRequiredLinkLoyaltyId : SignInWithPhoneExternalEvent()

    /** Signed in, but no store is selected yet. */
    data object DIdRequiredStoreSelection : SignInWithPhoneExternalEvent()
}
