package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Single sign-on (SSO) configuration.
 *
 * @property googleClientId OAuth 2.0 client ID for Google Sign-In. If null or empty, Google SSO
 * is disabled.
 *
 * @property oidcProviderId Provider ID for a custom OIDC provider. Required for enabling OIDC SSO.
 *
 * @property oidcPolicyId OIDC policy ID. Required for enabling OIDC SSO.
 *
 * @property oidcScopesString Comma-separated OIDC scopes. Example: "openid,email,profile".
 *
 * @property useFirebaseUI Whether to use Firebase UI for authentication flows.
 *
 * @property useAsDefaultSsoString Default SSO provider ("google" or "oidc").
 *
 * @property magicLinkDynamicLinkDomain Dynamic link domain used for magic links.
 *
 * @property customAuthDomain Custom authentication domain.
 *
 * @property oidcClientId OIDC client ID for the custom OIDC provider.
 *
 * @property oidcRedirectUri Redirect URI for OIDC authentication flows.
 *
 * @property oidcIssuerUrl OIDC issuer URL.
 *
 * @property isCustomOidcEnabled Whether custom OIDC providers are enabled.
 *
 * @property oidcAuthorizationEndpoint URL of the OIDC authorization endpoint.
 */
@Serializable
data class SsoConfiguration(
    val googleClientId: String? = null,
    val oidcProviderId: String? = null,
    val oidcPolicyId: String? = null,
    val oidcScopesString: String? = null,
    val useFirebaseUI: Boolean = false,
    val useAsDefaultSsoString: String? = null,
    val magicLinkDynamicLinkDomain: String? = null,
    val customAuthDomain: String? = null,
    val oidcClientId: String? = null,
    val oidcRedirectUri: String? = null,
    val oidcIssuerUrl: String? = null,
    val isCustomOidcEnabled: Boolean = true,
    @Deprecated("Deprecated")
    val oidcAuthorizationEndpoint: String? = null,
) {
    val oidcScopes: List<String>
        get() = if (oidcScopesString.isNullOrEmpty()) {
            emptyList()
        } else {
            // Entries are trimmed but never dropped, so empty pieces survive: "openid, email,"
            // gives ["openid", "email", ""], and a blank string such as " " gives [""].
            oidcScopesString.split(",").map(String::trim)
        }

    /**
     * Matching is exact and case-sensitive, so "Google", null or any other value falls back to
     * None.
     */
    val useAsDefaultSso: UseAsDefaultSso
        get() = when (useAsDefaultSsoString) {
            "google" -> UseAsDefaultSso.Google
            "oidc" -> UseAsDefaultSso.Oidc
            else -> UseAsDefaultSso.None
        }

    /**
     * An empty client ID counts as absent, the same as null.
     */
    fun isGoogleSsoEnabled(): Boolean {
        return !googleClientId.isNullOrEmpty()
    }

    /**
     * Both IDs must be non-empty; isCustomOidcEnabled is not consulted here.
     */
    fun isOidcSsoEnabled(): Boolean {
        return !oidcProviderId.isNullOrEmpty() && !oidcPolicyId.isNullOrEmpty()
    }
}
