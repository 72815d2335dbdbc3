/*
 * Runs the account-requirements check and navigation only when the screen was opened with
 * CheckAccountRequirementsAndProceed.
 */
package com.caltano.platform.feature.identity.presentation.signinwithphone

internal suspend fun DefaultSignInWithPhoneViewModel.checkAccountRequirementsOnActive() {
    if (modelState.requestedAction == SignInWithPhoneArguments.UserAction.CheckAccountRequirementsAndProceed) {
        checkActionAndNavigate()
    }
}
