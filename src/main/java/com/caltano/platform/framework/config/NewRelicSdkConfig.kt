package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Configuration for NewRelic SDK.
 */
@Serializable
internal data class NewRelicSdkConfig(
    val key: String,
    val isEnabled: Boolean = true,
)
