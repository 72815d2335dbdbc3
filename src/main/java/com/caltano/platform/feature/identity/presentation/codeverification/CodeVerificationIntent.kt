package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.framework.mvi.Intent

sealed class CodeVerificationIntent : Intent {
    /**
     * This is the only subclass, so a when over these intents needs one branch.
     */
    data class OnCodeChanged(val code: String) : CodeVerificationIntent()
}
