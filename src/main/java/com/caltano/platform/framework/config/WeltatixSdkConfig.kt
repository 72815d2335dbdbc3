/*
 * Serializable SDK settings whose enabled flag defaults to true when omitted.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class WeltatixSdkConfig(val enabled: Boolean = true)
