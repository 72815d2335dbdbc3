package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Builds the start event of the auth flow that routers change context to for sign in and sign up.
 */
interface AuthNavigationStartEventFactory {
    /**
     * startAuthorizedFlowOnFinish is set where the auth flow is the app's onboarding (splash, sign
     * out): finishing or skipping it starts the authorized flow. Otherwise it was opened from
     * within the app and success returns to the caller. explicitOIDCAuth asks for the OIDC login
     * with account creation, whatever the default sign-in method is.
     */
    fun createAuthNavigationStartEventWithAuthMethod(
        startAuthorizedFlowOnFinish: Boolean = false,
        didSignOut: Boolean = false,
        explicitOIDCAuth: Boolean = false,
    ): ExternalEvent
}
