/*
 * Holds OAuth clients for other platforms; the whole list may be null.
 */
package com.caltano.platform.framework.config.googleservices.model

data class AppInviteService(
    val other_platform_oauth_client: List<OtherPlatformOAuthClient>?,
)
