package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin

sealed class FirebaseMagicLinkLoginIntent {
    /**
     * Carries a non-null link, unlike the nullable one in the arguments.
     */
    data class OnMagicLinkReceived(val magicLink: String) : FirebaseMagicLinkLoginIntent()
    data class OnEmailChanged(val email: String) : FirebaseMagicLinkLoginIntent()
}
