/*
 * Reports a failed send-code request to telemetry, then folds the error into screen state through
 * signInErrorReducer. Unknown errors get an ERROR-level log with their exception and an AuthFail
 * event carrying that exception's class and message. Every other error only emits an AuthFail
 * naming its own class.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.log.TelemetryLogger

internal fun DefaultSignInWithPhoneViewModel.handleSendCodeError(
    error: PhoneAuthInteractor.SendCodeToPhoneError,
) {
    when (error) {
        is PhoneAuthInteractor.SendCodeToPhoneError.Unknown -> {
            viewModelDependencies.telemetryLogger.log(
                TelemetryLogger.Severity.ERROR,
                "failed with unknown error in SendCodeToPhone",
                error.exception,
            )

            // Builds text such as "IOException : timeout", or falls back to a fixed note when the
            // error has no exception.
            val failureDetails = error.exception?.let {
                "${it::class.simpleName} : ${it.message}"
            } ?: "no cause exception provided"
            viewModelDependencies.telemetryLogger.logEvent(
                AuthFail(
                    "Unknown SendCodeToPhoneError $failureDetails",
                    "authTypePhoneNumber",
                ),
            )
        }

        else -> {
            viewModelDependencies.telemetryLogger.logEvent(
                AuthFail(
                    "SendCodeToPhoneError ${error::class.simpleName}",
                    "authTypePhoneNumber",
                ),
            )
        }
    }
    // Runs after both logging branches, so every error reaches the reducer.
    updateState { signInErrorReducer(error) }
}
