package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Airship SDK configuration.
 */
@Serializable
data class AirshipSdkConfig(
  val appKey: String,
  val appSecret: String,
)
