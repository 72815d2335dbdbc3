package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

public data class AuthScreenCodeVerification(
    val codeIdentifier: String,
    val phoneNumber: String,
    override val screenName: ScreenName = ScreenName.AuthenticationVerification,
) : AuthScreen(screenName = screenName) {
    /**
     * Prints the short name CodeVerification instead of the class name; the phone number is
     * included in the output.
     */
    override fun toString(): String =
        "CodeVerification(codeIdentifier=$codeIdentifier, phoneNumber=$phoneNumber, screenName=$screenName)"
}
