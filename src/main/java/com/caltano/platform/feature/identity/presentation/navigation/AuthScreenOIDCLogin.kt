package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Uses the same AuthenticationInput screen name as AuthScreenLogin.
 */
public data class AuthScreenOIDCLogin(
    val forceOIDCCreateAccount: Boolean,
) : AuthScreen(screenName = ScreenName.AuthenticationInput) {
    override fun toString(): String = "OIDCLogin(forceOIDCCreateAccount=$forceOIDCCreateAccount)"
}
