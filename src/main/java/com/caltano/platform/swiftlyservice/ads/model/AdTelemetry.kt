/*
 * Serializable record pairing two string identifiers with a list of dimensions.
 */
package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdTelemetry(
    val aid: String,
    val aiid: String,
    val dimensions: List<AdTelemetryDimension>
)
