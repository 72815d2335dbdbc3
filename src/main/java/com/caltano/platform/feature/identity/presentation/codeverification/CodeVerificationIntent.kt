/*
 * User actions on the code verification screen. A code edit carries the new text; the other
 * actions are presses with no data, including a skip flow with separate press, cancel and confirm
 * steps.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.framework.mvi.Intent

sealed class CodeVerificationIntent : Intent {
    data class OnCodeChanged(val code: String) : CodeVerificationIntent()

    data object OnVerifyPressed : CodeVerificationIntent()

    data object OnRetryPressed : CodeVerificationIntent()

    data object OnSkipPressed : CodeVerificationIntent()

    data object OnSkipCancelled : CodeVerificationIntent()

    data object OnSkipConfirmed : CodeVerificationIntent()

    data object OnResendCodePressed : CodeVerificationIntent()
}
