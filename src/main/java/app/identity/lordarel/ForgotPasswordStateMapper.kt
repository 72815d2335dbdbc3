/*
 * Holds two small functions for the forgot password flow: one clears the error in the common state
 * and keeps every other field, and the other maps an Error to UnknownError.
 */
package app.identity.lordarel

import com.caltano.platform.domain.auth.SettingsInteractor.SettingsError.UnknownError
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.DefaultTenantForgotPasswordViewModel.TenantForgotPasswordModelState
import com.caltano.platform.framework.errors.Error

class ForgotPasswordStateMapper : Function1<TenantForgotPasswordModelState, TenantForgotPasswordModelState> {
    override fun invoke(state: TenantForgotPasswordModelState): TenantForgotPasswordModelState {
        return state.copy(
            commonState = state.commonState.copy(
                error = null
            )
        )
    }
}

class UnknownSettingsErrorMapper : Function1<Error, UnknownError> {
    override fun invoke(error: Error): UnknownError {
        // The input is never inspected, so every error, whatever its kind, maps to the same
        // UnknownError.
        return UnknownError
    }
}
