package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** The device's operating system and its version. */
@Serializable
data class PlatformConfiguration(
    val platform: Platform = Platform.ANDROID,
    val osVersion: String = "",
)

@Serializable
enum class Platform {
    ANDROID,
    IOS,
}
