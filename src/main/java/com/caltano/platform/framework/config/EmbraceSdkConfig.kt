/*
 * Serializable SDK settings: a required app id plus an enabled flag defaulting true.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
public data class EmbraceSdkConfig(
    val appId: String,
    val isEnabled: Boolean = true,
)
