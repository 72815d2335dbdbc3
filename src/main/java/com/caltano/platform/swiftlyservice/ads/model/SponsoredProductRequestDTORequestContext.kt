/*
 * Request context with an optional store id and device class, both defaulting to null.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
data class SponsoredProductRequestDTORequestContext(
    val storeId: String? = null,
    val deviceClass: SwiftlyDeviceClass? = null,
)
