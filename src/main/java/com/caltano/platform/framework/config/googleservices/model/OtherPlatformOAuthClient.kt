/*
 * Same shape as OAuthClient but reached through AppInviteService; both fields are nullable.
 */
package com.caltano.platform.framework.config.googleservices.model

data class OtherPlatformOAuthClient(
    val client_id: String?,
    val client_type: Int?,
)
