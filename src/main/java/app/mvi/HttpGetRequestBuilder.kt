/*
 * Picks one of four transforms by kind, with no stored data. Kind 0 clears the toast alert in
 * CommonState, and kind 1 sets a request builder to GET and returns Unit. Kind 2 only casts to
 * String and returns Unit. Every other kind copies the forgot-password model state with
 * isSendingEmail set to false.
 */
package app.mvi

import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.DefaultTenantForgotPasswordViewModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.net.client.HttpMethod
import com.caltano.platform.net.client.SwiftlyRequestBuilder

internal class HttpGetRequestBuilder(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CommonState
                state.copy(toastAlertViewState = null)
            }
            1 -> {
                val requestBuilder = value as SwiftlyRequestBuilder
                requestBuilder.setMethod(HttpMethod.Get)
                Unit
            }
            2 -> {
                value as String
                Unit
            }
            else -> {
                val state = value as DefaultTenantForgotPasswordViewModel.TenantForgotPasswordModelState
                state.copy(isSendingEmail = false)
            }
        }
}
