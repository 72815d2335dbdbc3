package com.caltano.platform.feature.identity.presentation.oidclogin

/**
 * Configuration for initiating the Custom OIDC login flow.
 */
internal data class CustomOidcConfig(
    val clientId: String,
    val redirectUri: String,
    val authorizationEndpoint: String,
    val forceCreate: Boolean
)
