package com.caltano.platform.feature.identity.presentation.navigation

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.UseAsDefaultSso
import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Picks the auth start event for the configured sign-in method: the OIDC start where OIDC is the
 * default SSO or asked for explicitly, the phone / magic link start otherwise.
 */
class DefaultAuthNavigationStartEventFactory(
    private val appConfigurationProvider: AppConfigurationProvider,
) : AuthNavigationStartEventFactory {
    override fun createAuthNavigationStartEventWithAuthMethod(
        startAuthorizedFlowOnFinish: Boolean,
        didSignOut: Boolean,
        explicitOIDCAuth: Boolean,
    ): ExternalEvent {
        val isStartedFromWithinApp = !startAuthorizedFlowOnFinish
        val isOidcDefault = appConfigurationProvider.authenticationConfiguration.ssoConfiguration
            .useAsDefaultSso == UseAsDefaultSso.Oidc
        return if (explicitOIDCAuth || isOidcDefault) {
            OIDCAuthStartEvent(startAuthorizedFlowOnFinish, didSignOut, explicitOIDCAuth, isStartedFromWithinApp)
        } else {
            AuthNavigationStartEvent(startAuthorizedFlowOnFinish, didSignOut, false, isStartedFromWithinApp)
        }
    }
}
