/*
 * kotlinx-serializable issuer and authorization endpoint of an OpenID configuration; the endpoint
 * is read from its snake_case JSON key.
 */
package com.caltano.platform.domain.auth.customoidc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenIdConfig(
    val issuer: String,
    @SerialName("authorization_endpoint") val authorizationEndpoint: String
)
