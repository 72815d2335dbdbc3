package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Configuration for OneSignal SDK.
 */
@Serializable
data class OneSignalSdkConfig(
    val appId: String,
    val notificationLogLevel: NotificationLogLevel,
)
