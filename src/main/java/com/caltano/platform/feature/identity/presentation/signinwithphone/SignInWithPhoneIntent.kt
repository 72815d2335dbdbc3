/*
 * User actions the phone sign-in screen sends onward: phone edits, continue, the skip flow's
 * press, cancel and confirm steps, and SSO or FirebaseUI sign-in requests.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.framework.ui.navigation.sso.SsoScreenType

sealed class SignInWithPhoneIntent {
    /**
     * Carries the phone value as a plain String.
     */
    data class OnPhoneChanged(val newPhone: String) : SignInWithPhoneIntent()

    data object OnContinuePressed : SignInWithPhoneIntent()

    data object OnSkipPressed : SignInWithPhoneIntent()

    data object OnSkipCancelled : SignInWithPhoneIntent()

    data object OnSkipConfirmed : SignInWithPhoneIntent()

    data class OnSsoSignInPressed(val screenType: SsoScreenType) : SignInWithPhoneIntent()

    data object OnFirebaseUiSignInPressed : SignInWithPhoneIntent()
}
