package com.caltano.platform.framework.ui.navigation.sso

/**
 * The single-sign-on flows a shopper can sign in with.
 */
sealed class SsoScreenType {
    data object GoogleSignIn : SsoScreenType()

    data object FirebaseUI : SsoScreenType()

    data object CustomOIDCSignIn : SsoScreenType()
}
