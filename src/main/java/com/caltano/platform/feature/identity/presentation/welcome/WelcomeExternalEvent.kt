package com.caltano.platform.feature.identity.presentation.welcome

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class WelcomeExternalEvent : ExternalEvent {
    data class DidGetStarted(@JvmField val forceOIDCCreate: Boolean) : WelcomeExternalEvent()

    /** The shopper went on without an account, as an anonymous shopper. */
    data object DidSkip : WelcomeExternalEvent()
}
