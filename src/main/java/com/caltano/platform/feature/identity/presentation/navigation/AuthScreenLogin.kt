package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

public data class AuthScreenLogin(
    val forceOIDCCreateAccount: Boolean,
    val justCheckNextAccountAction: Boolean,
) : AuthScreen(screenName = ScreenName.AuthenticationInput) {
    /**
     * Prints the short name Login; screenName is fixed to AuthenticationInput, so it is left out.
     */
    override fun toString(): String =
        "Login(forceOIDCCreateAccount=$forceOIDCCreateAccount, justCheckNextAccountAction=$justCheckNextAccountAction)"
}
