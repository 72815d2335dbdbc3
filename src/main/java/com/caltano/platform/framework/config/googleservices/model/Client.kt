/*
 * Groups one client's identity, optional OAuth clients, required API keys and services.
 */
package com.caltano.platform.framework.config.googleservices.model

data class Client(
    val client_info: ClientInfo,
    val oauth_client: List<OAuthClient>?,
    val api_key: List<ApiKey>,
    val services: Services,
)
