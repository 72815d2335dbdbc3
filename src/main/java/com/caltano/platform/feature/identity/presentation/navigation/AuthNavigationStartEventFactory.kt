package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Builds the start event of the auth flow that routers change context to for sign in and sign up.
 */
interface AuthNavigationStartEventFactory {
    fun createAuthNavigationStartEventWithAuthMethod(
        addedAccount: Boolean = false,
        explicitOIDCAuth: Boolean = false,
    ): ExternalEvent
}
