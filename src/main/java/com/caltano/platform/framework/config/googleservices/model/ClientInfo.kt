/*
 * Pairs an app id string with the Android package details for one client.
 */
package com.caltano.platform.framework.config.googleservices.model

data class ClientInfo(
    val mobilesdk_app_id: String,
    val android_client_info: AndroidClientInfo,
)
