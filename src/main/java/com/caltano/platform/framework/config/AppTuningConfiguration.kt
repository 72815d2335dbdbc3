/*
 * Serializable cache tuning values; absent fields default to memory caching off and
 * diskCachePercent 2.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class AppTuningConfiguration(
    val isMemoryCachingEnabled: Boolean = false,
    val memoryCachePercent: Int = 0,
    val diskCachePercent: Int = 2,
)
