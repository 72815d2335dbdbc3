/*
 * Describes one OAuth client; both id and type are nullable, so callers must check before use.
 */
package com.caltano.platform.framework.config.googleservices.model

data class OAuthClient(
    val client_id: String?,
    val client_type: Int?,
)
