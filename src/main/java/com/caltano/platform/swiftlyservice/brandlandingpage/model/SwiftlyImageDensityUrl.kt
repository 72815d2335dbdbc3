package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param url image url
 * @param density image density
 * @param swiftlyDensity image density
 * @param swiftlyDeviceClass device type class
 */
@Serializable

public data class SwiftlyImageDensityUrl (

    /* image url */
    @SerialName(value = "url") val url: String,

    /* image density */
    @SerialName(value = "density") val density: String,

    /* image density */
    @SerialName(value = "swiftlyDensity") val swiftlyDensity: SwiftlyImageDensity? = null,

    /* device type class */
    @SerialName(value = "swiftlyDeviceClass") val swiftlyDeviceClass: SwiftlyDeviceClass? = null

)
