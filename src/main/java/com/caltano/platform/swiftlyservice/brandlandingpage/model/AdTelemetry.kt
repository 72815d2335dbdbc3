/*
 * Telemetry for an ad: its aid, aiid and a required list of dimensions.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class AdTelemetry(
    val aid: String,
    val aiid: String,
    val dimensions: List<AdTelemetryDimension>,
)
