/*
 * Turns a failed code validation into the next step based on the error type. Store-selection and
 * loyalty-ID errors pass the phone number to their own app-card flows and leave view state
 * unchanged. Every other error is logged as an auth failure and stored in view state so the screen
 * can show it.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.util.logger

internal suspend inline fun DefaultCodeVerificationViewModel.onVerifyPressed(
    validateCodeError: PhoneAuthInteractor.ValidateCodeError,
    phoneNumber: String,
) {
    when (validateCodeError) {
        is PhoneAuthInteractor.ValidateCodeError.StoreSelectionRequired -> {
            startStoreSelectionForAppCard(phoneNumber)
        }
        is PhoneAuthInteractor.ValidateCodeError.LinkLoyaltyIdRequired -> {
            startLoyaltyIdSelectionForAppCard(phoneNumber)
        }
        else -> {
            // Only GenericError carries a throwable, so its class name and message go into the
            // failure event. Other errors log just their own class name.
            if (validateCodeError is PhoneAuthInteractor.ValidateCodeError.GenericError) {
                viewModelDependencies.swiftlyLogger.log(
                    TelemetryLogger.Severity.ERROR,
                    "failed with unknown error in SendCodeToPhone",
                    throwable = validateCodeError.throwable,
                )
                viewModelDependencies.swiftlyLogger.logEvent(AuthFail("Generic ValidateCodeError ${validateCodeError.throwable::class.simpleName} : ${validateCodeError.throwable.message}", "authTypePhoneNumber"))
            } else {
                viewModelDependencies.swiftlyLogger.logEvent(AuthFail("ValidateCodeError ${validateCodeError::class.simpleName}", "authTypePhoneNumber"))
            }
            logger.d { "Phone verification error $validateCodeError" }
            // Storing the error, rather than raising an event, keeps the user on this screen.
            updateState { it.copy(codeVerificationError = validateCodeError) }
        }
    }
}
