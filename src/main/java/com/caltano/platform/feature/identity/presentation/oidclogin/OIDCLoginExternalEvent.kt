package com.caltano.platform.feature.identity.presentation.oidclogin

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the OIDC login screen reports to the auth router. */
sealed class OIDCLoginExternalEvent : ExternalEvent {
    data class DidSucceed(
        val isShopperAccountCompleted: Boolean,
        val isStartedFromWithinApp: Boolean,
    ) : OIDCLoginExternalEvent()

    data object DidPressBack : OIDCLoginExternalEvent()
}
