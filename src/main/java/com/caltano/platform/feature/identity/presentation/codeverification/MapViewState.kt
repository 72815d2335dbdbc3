/*
 * Passes back presses on to onActionBackPressed, except during a re-verification.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

internal fun DefaultCodeVerificationViewModel.onBackPressedIfNotReVerification() {
    if (modelState.isReVerification) {
        // disables back press
    } else {
        launchAttached {
            onActionBackPressed()
        }
    }
}
