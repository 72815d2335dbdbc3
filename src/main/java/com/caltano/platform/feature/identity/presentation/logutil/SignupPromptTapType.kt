package com.caltano.platform.feature.identity.presentation.logutil

import com.caltano.platform.framework.log.SignupPromptTap
import com.caltano.platform.framework.log.TelemetryLogger

/** The two answers to the sign-up prompt; the name is the tap type logged. */
enum class SignupPromptTapType {
    NotNow,
    SignUpOrSignIn,
}

fun signupPromptTapEvent(type: SignupPromptTapType, logger: TelemetryLogger) {
    logger.logEvent(SignupPromptTap(type.name))
}
