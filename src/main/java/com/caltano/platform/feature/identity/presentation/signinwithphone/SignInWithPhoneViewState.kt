/*
 * Carries the phone sign-in screen's state: the typed number and its validation verdict, whether
 * continuing is allowed, whether a verification is running, greeting and label texts, optional
 * skip and verification errors, the phone input, the continue button, three optional sign-in
 * provider buttons, and a hideUI flag. As a data class, its equals, hashCode, toString and copy
 * are generated from all constructor properties.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState

data class SignInWithPhoneViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val phone: String,
    val phoneValidation: PhoneValidation,
    val canContinue: Boolean,
    val isVerifyingPhone: Boolean,
    val showSkipError: InContentAlertViewState.Error?,
    val identityPhoneSigninGreeting: String,
    val identityPhoneSigninPhoneInformativeLabel: String,
    val phoneVerificationError: PhoneVerificationError?,
    val phoneInputViewState: SwiftlyTextInputViewState,
    val continueButtonViewState: SwiftlyButtonViewState,
    val googleSignInButtonViewState: SwiftlyButtonViewState?,
    val pingOneSignInButtonViewState: SwiftlyButtonViewState?,
    val firebaseUiButtonState: SwiftlyButtonViewState?,
    val hideUI: Boolean,
) : ScreenViewState<SignInWithPhoneViewState> {
    /**
     * Three values rather than a Boolean, so INITIAL can mark a number with no verdict yet, apart
     * from INVALID.
     */
    enum class PhoneValidation {
        INITIAL,
        INVALID,
        VALID,
    }

    /**
     * Sealed, so a `when` over these errors is exhaustive; data types give each case a stable
     * equality and readable toString.
     */
    sealed interface PhoneVerificationError {
        data object InvalidCredentialsException : PhoneVerificationError
        data object InvalidPhoneNumber : PhoneVerificationError
        data object NetworkException : PhoneVerificationError
        data object TooManyRequestsException : PhoneVerificationError
        /**
         * The only case with a payload; its message may be null, and two Generic errors are equal
         * when their messages are.
         */
        data class Generic(val message: String?) : PhoneVerificationError
    }
}
