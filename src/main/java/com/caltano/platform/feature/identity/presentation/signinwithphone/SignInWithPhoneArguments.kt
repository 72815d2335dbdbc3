/*
 * Launch arguments for phone sign-in: which action to run once the screen is active, and whether
 * the flow started inside the app.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

import com.caltano.platform.framework.mvi.Arguments

data class SignInWithPhoneArguments(
    val userAction: UserAction,
    val isStartedFromWithinApp: Boolean,
) : Arguments {
    sealed interface UserAction {
        object SignInOrCreateProfileAndProceed : UserAction

        object CheckAccountRequirementsAndProceed : UserAction
    }
}
