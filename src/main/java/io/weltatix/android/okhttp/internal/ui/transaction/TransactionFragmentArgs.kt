/*
 * Maps a send-code error from the phone auth interactor to the phone verification error that the
 * sign-in view state shows.
 */
package io.weltatix.android.okhttp.internal.ui.transaction

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewState

abstract class TransactionFragmentArgs {
    companion object {
        // Maps a send-code failure to the matching phone verification error of the view state.
        @JvmStatic
        fun toUiError(error: PhoneAuthInteractor.SendCodeToPhoneError): SignInWithPhoneViewState.PhoneVerificationError? {
            // The four fixed errors are matched by equality and Unknown by type, so any other
            // error value falls through to null, which callers must handle.
            return when {
                error == PhoneAuthInteractor.SendCodeToPhoneError.InvalidCredentialsException ->
                    SignInWithPhoneViewState.PhoneVerificationError.InvalidCredentialsException
                error == PhoneAuthInteractor.SendCodeToPhoneError.InvalidPhoneNumber ->
                    SignInWithPhoneViewState.PhoneVerificationError.InvalidPhoneNumber
                error == PhoneAuthInteractor.SendCodeToPhoneError.NetworkException ->
                    SignInWithPhoneViewState.PhoneVerificationError.NetworkException
                error == PhoneAuthInteractor.SendCodeToPhoneError.TooManyRequestsException ->
                    SignInWithPhoneViewState.PhoneVerificationError.TooManyRequestsException
                // Only the exception's message is passed on, so an Unknown whose exception or
                // message is null gives Generic(null), and one with message "timeout" gives
                // Generic("timeout").
                error is PhoneAuthInteractor.SendCodeToPhoneError.Unknown ->
                    SignInWithPhoneViewState.PhoneVerificationError.Generic(error.exception?.message)
                else -> null
            }
        }
    }
}
