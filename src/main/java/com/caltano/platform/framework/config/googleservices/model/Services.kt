/*
 * Wraps the app invite service entry, which every Client must carry.
 */
package com.caltano.platform.framework.config.googleservices.model

data class Services(
    val appinvite_service: AppInviteService,
)
