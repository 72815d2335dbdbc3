package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** Which retailer ([siteId]), which of its banners, and which service environment the app serves. */
@Serializable
data class TenantConfiguration(
    val siteId: String = "",
    val bannerId: String = "",
    val serviceEnvironment: ServiceEnvironment = ServiceEnvironment.PROD,
)
