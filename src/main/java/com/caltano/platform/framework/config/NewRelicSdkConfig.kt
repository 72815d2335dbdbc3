package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Configuration for NewRelic SDK.
 */
@Serializable
data class NewRelicSdkConfig(
    val key: String,
    val isEnabled: Boolean = true,
)
