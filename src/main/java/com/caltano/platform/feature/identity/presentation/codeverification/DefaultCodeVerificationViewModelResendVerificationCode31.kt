/*
 * Reacts to a resent verification code. It logs the request, disables the resend button, and
 * starts a timer job that re-enables the button after resendCodeTimeoutMs. It then records the
 * number the code went to when the result is CodeSent.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.framework.log.AuthSmsNewCodeRequest
import kotlinx.coroutines.delay

internal suspend inline fun DefaultCodeVerificationViewModel.onResendCodeSent(result: PhoneAuthInteractor.SendCodeToPhoneResult) {
    viewModelDependencies.swiftlyLogger.logEvent(AuthSmsNewCodeRequest)
    // Keep the resend button disabled until the timeout has elapsed
    updateState { it.copy(shouldDisableResendButton = true) }
    // The new job is stored in the job field, replacing any earlier reference.
    job = launchAttached {
        delay(resendCodeTimeoutMs)
        updateState { it.copy(shouldDisableResendButton = false) }
    }
    job?.start()

    if (result is PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent) {
        updateState { it.copy(sentToPhoneNumber = result.mobileNumberSentTo) }
    }
}
