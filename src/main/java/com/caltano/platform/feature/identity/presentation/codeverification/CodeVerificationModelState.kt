/*
 * Holds the code-verification screen's state as one immutable data class. The factory builds the
 * first value, and later changes replace it with copies. copyCommon lets shared MVI code swap in a
 * new CommonState while every screen-specific field stays as it was. The fields track the typed
 * code, the verify, skip and resend progress with their errors, and the resend countdown.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.StateCommon

/**
 * buttonReenableTime is an absolute millisecond time that the countdown compares with the time
 * provider, and timeOutCounter holds the whole seconds left, or null once that time has passed.
 */
data class CodeVerificationModelState(
    override val commonState: CommonState,
    val code: String,
    val codeIdentifier: String?,
    val phoneNumber: String,
    val canContinue: Boolean,
    val isVerifying: Boolean,
    val skipFailedWithUnauthenticatedReason: UnauthenticatedReason?,
    val validateCodeError: PhoneAuthInteractor.ValidateCodeError?,
    val resendCodeToPhoneError: PhoneAuthInteractor.SendCodeToPhoneError?,
    val isSettingUpAnonymous: Boolean,
    val isResendingVerificationCode: Boolean,
    val timeOutCounter: Long?,
    val buttonReenableTime: Long,
    val isReVerification: Boolean,
    val isSkipping: Boolean = false,
    val arguments: CodeVerificationArguments? = null,
    val initialPageContent: PageContent = PageContent.Loaded,
) : StateCommon {
    /**
     * Only commonState is replaced, so a shared state change never resets the screen's own fields.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}

/**
 * Where the page's own content stands while a re-verification looks up the stored phone number.
 */
enum class PageContent { Loading, Loaded, Error }

/**
 * The starting state leaves isSkipping, arguments and initialPageContent at their defaults of
 * false, null and Loaded.
 */
object CodeVerificationModelStateFactory : ModelStateFactory {
    /**
     * Nothing typed, no code id or phone number until the arguments arrive, and no countdown.
     */
    override fun initialModelState(): ModelState = CodeVerificationModelState(
        commonState = CommonState(),
        code = "",
        codeIdentifier = null,
        phoneNumber = "",
        canContinue = false,
        isVerifying = false,
        skipFailedWithUnauthenticatedReason = null,
        validateCodeError = null,
        resendCodeToPhoneError = null,
        isSettingUpAnonymous = false,
        isResendingVerificationCode = false,
        timeOutCounter = null,
        buttonReenableTime = 0L,
        isReVerification = false,
    )
}
