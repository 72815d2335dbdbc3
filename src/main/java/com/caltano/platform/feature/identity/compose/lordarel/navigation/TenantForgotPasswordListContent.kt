/*
 * Renders the forgot-password view state as one lazy-list item and sends button taps back to the
 * view model. Each invoke takes the list scope and the current state. The screen reads its texts
 * and its button and alert states from that state. The resend and sign-in clicks each wrap the
 * held view model in an action and invoke it.
 */
package com.caltano.platform.feature.identity.compose.lordarel.navigation

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.feature.identity.compose.lordarel.forgotpassword.TenantForgotPasswordScreen
import com.caltano.platform.feature.identity.presentation.lordarel.AndroidTenantForgotPasswordViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.forgotpassword.TenantForgotPasswordViewState
import app.lordarel.ResendEmailPressedAction
import app.lordarel.SignInPressedAction

/**
 * Holds the view model so the click handlers can reach it.
 */
internal class TenantForgotPasswordListContent(
    private val viewModel: AndroidTenantForgotPasswordViewModel
) : Function2<LazyListScope, TenantForgotPasswordViewState, Unit> {
    override fun invoke(content: LazyListScope, state: TenantForgotPasswordViewState) {
        // with(state) lets the arguments below read the state's fields without qualification.
        with(state) {
            content.item {
                // A new action object is created on every click, not once per composition.
                TenantForgotPasswordScreen(
                    headerText = headerText,
                    subHeaderText = subHeaderText,
                    resendEmailButtonState = resendEmailButtonViewState,
                    signInButtonState = signInButtonViewState,
                    inContentAlertState = inContentAlertViewState,
                    onResendEmailClick = { ResendEmailPressedAction(viewModel).invoke() },
                    onSignInClick = { SignInPressedAction(viewModel).invoke() }
                )
            }
        }
    }
}
