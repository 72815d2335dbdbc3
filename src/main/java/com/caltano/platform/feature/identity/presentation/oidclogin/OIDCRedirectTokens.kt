package com.caltano.platform.feature.identity.presentation.oidclogin

/**
 * Holds tokens extracted from the OIDC redirect URI.
 */
internal data class OIDCRedirectTokens(
    val accessToken: String?,
    val idToken: String?
)
