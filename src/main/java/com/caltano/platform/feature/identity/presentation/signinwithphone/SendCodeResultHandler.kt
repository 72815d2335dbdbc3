/*
 * Turns a successful send-code result into an external event, after logging AuthSmsCodeSuccess for
 * every result type. A sent code yields DidSendVerificationCode with the code id and the entered
 * phone number, so code entry can follow. An already authenticated or verified result skips that
 * step and yields DidSucceed.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.framework.log.AuthSmsCodeSuccess

internal fun DefaultSignInWithPhoneViewModel.handleSendCodeResult(
    sendCodeResult: PhoneAuthInteractor.SendCodeToPhoneResult,
    phoneNumber: String,
) {
    viewModelDependencies.telemetryLogger.logEvent(AuthSmsCodeSuccess)
    val event = when (sendCodeResult) {
        is PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent -> {
            SignInWithPhoneExternalEvent.DidSendVerificationCode(
                codeIdentifier = sendCodeResult.codeId,
                phoneNumber = phoneNumber,
            )
        }

        is PhoneAuthInteractor.SendCodeToPhoneResult.Authenticated,
        PhoneAuthInteractor.SendCodeToPhoneResult.VerificationSuccess -> {
            SignInWithPhoneExternalEvent.DidSucceed(
                isShopperAccountCompleted = false,
                isStartedFromWithinApp = modelState.isStartedFromWithinApp,
            )
        }
    }
    this.handleExternalEvent(event)
}
