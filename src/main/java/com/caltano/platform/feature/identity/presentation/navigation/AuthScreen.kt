package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens of the auth flow, pushed by AuthNavigationRouter and shown by
 * AuthNavigationEventHandler.
 */
sealed class AuthScreen(override val screenName: ScreenName?) : NavigationScreen {
    object Welcome : AuthScreen(null)

    data class Login(
        val forceOIDCCreateAccount: Boolean,
        val justCheckNextAccountAction: Boolean,
    ) : AuthScreen(screenName = ScreenName.AuthenticationInput) {
        /**
         * Prints the short name Login; screenName is fixed to AuthenticationInput, so it is left out.
         */
        override fun toString(): String =
            "Login(forceOIDCCreateAccount=$forceOIDCCreateAccount, justCheckNextAccountAction=$justCheckNextAccountAction)"
    }

    /**
     * Uses the same AuthenticationInput screen name as Login.
     */
    data class OIDCLogin(
        val forceOIDCCreateAccount: Boolean,
    ) : AuthScreen(screenName = ScreenName.AuthenticationInput) {
        override fun toString(): String = "OIDCLogin(forceOIDCCreateAccount=$forceOIDCCreateAccount)"
    }

    data class CodeVerification(
        val codeIdentifier: String,
        val phoneNumber: String,
    ) : AuthScreen(screenName = ScreenName.AuthenticationVerification) {
        /**
         * Prints the short name CodeVerification instead of the class name; the phone number is
         * included in the output.
         */
        override fun toString(): String =
            "CodeVerification(codeIdentifier=$codeIdentifier, phoneNumber=$phoneNumber, screenName=$screenName)"
    }

    /**
     * [magicLink] is the sign-in link the app was opened with, empty when the screen asks for the
     * e-mail address.
     */
    data class MagicLinkLogin(val magicLink: String = "") : AuthScreen(screenName = ScreenName.AuthenticationInput)
}
