/*
 * Pairs an image URL with a raw density string and an optional typed density and device class,
 * both null by default.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyImageDensityUrl(
    val url: String,
    val density: String,
    val swiftlyDensity: SwiftlyImageDensity? = null,
    val swiftlyDeviceClass: SwiftlyDeviceClass? = null
)
