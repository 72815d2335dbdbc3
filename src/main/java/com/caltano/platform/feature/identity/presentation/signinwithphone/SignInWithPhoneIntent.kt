package com.caltano.platform.feature.identity.presentation.signinwithphone

sealed class SignInWithPhoneIntent {
    /**
     * This is the only intent defined, and it carries the phone value as a plain String.
     */
    data class OnPhoneChanged(val newPhone: String) : SignInWithPhoneIntent()
}
