package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.framework.log.AuthSmsCodeFailed

internal suspend inline fun DefaultCodeVerificationViewModel.onResendCodeFailed(error: PhoneAuthInteractor.SendCodeToPhoneError) {
    viewModelDependencies.swiftlyLogger.logEvent(AuthSmsCodeFailed)
    // The button is re-enabled after a failure, because no timer is started here to re-enable it.
    updateState { it.copy(sendToPhoneError = error, shouldDisableResendButton = false) }
}
