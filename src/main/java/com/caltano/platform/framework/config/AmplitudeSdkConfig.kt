package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Amplitude SDK configuration.
 */
@Serializable
data class AmplitudeSdkConfig(
  /** The Amplitude API key. */
  val key: String? = null,
  val enabled: Boolean = true,
)
