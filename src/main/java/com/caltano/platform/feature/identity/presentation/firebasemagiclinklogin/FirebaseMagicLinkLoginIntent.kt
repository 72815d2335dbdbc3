/*
 * Sealed set of events for the magic-link login screen, so a when over it must cover all six
 * cases.
 */
package com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin

import com.caltano.platform.framework.mvi.Intent

sealed class FirebaseMagicLinkLoginIntent : Intent {
    data class OnMagicLinkReceived(val magicLink: String) : FirebaseMagicLinkLoginIntent()
    data class OnEmailChanged(val email: String) : FirebaseMagicLinkLoginIntent()
    /**
     * Events with no payload are data objects: each is a single instance with a readable toString.
     */
    data object OnSendMagicLinkPressed : FirebaseMagicLinkLoginIntent()
    data object OnSkipPressed : FirebaseMagicLinkLoginIntent()
    data object OnSkipConfirmed : FirebaseMagicLinkLoginIntent()
    data object OnSkipCancelled : FirebaseMagicLinkLoginIntent()
}
